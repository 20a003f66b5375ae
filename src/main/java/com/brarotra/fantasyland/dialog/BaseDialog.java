/*
 * Base for dialogs: it wraps a content layout supplied by the caller in a shared frame that has
 * back, left and right image buttons, head and tops areas filled from view stubs, and a title bar.
 * The constructor inflates the frame and content, sets the wrapping parents to wrap and centre,
 * and wires the back button to cancel. Title text goes into a title bar inflated on first use,
 * which TitleWidthAdjuster can widen after layout. The sizing helpers set the content view's
 * layout size or its minimum size from screen ratios or fixed widths.
 */
package com.brarotra.fantasyland.dialog;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brarotra.fantasyland.activities.HandlerActivity;
import com.brarotra.fantasyland.controls.MyTextView;
import com.brarotra.fantasyland_cn.uc.R;
import com.brarotra.framework.ui.UiUtils;

public class BaseDialog extends ManagedDialog
{
    /**
     * Package-private so that TitleWidthAdjuster can read its width. Stays null until the first
     * non-empty title.
     */
    View topsView;
    private ImageView topImage;

    public BaseDialog(HandlerActivity context, int contentLayout)
    {
        super(context, R.style.DialogNoBK);
        initLayout(contentLayout);
    }

    public BaseDialog(HandlerActivity context, int theme, int contentLayout)
    {
        super(context, theme);
        initLayout(contentLayout);
    }

    /**
     * A ViewStub replaces itself in the hierarchy when inflated, so each stub id can be filled
     * only once.
     */
    private View inflateStub(int stubId, int stubLayout, FrameLayout.LayoutParams params)
    {
        ViewStub stub = (ViewStub) this.findViewById(stubId);
        stub.setLayoutResource(stubLayout);

        if (params != null)
        {
            stub.setLayoutParams(params);
        }

        return stub.inflate();
    }

    private MyTextView getTitleView()
    {
        // Null until getTopsView has inflated the title bar.
        return topsView != null ? (MyTextView) topsView.findViewById(R.id.title) : null;
    }

    private void setImageButton(final ImageView view, final int imageId, final int bkId, final View.OnClickListener listener)
    {
        view.setImageResource(imageId);
        // A bkId of 0 or less keeps the current background. The two-argument setRightButton passes
        // 0.
        if (bkId > 0)
        {
            view.setBackgroundResource(bkId);
        }
        view.setOnClickListener(listener);
        view.setVisibility(View.VISIBLE);
    }

    private View getTopsView()
    {
        if (topsView == null)
        {
            topsView = inflateHead(R.layout.tops_title);
        }

        return topsView;
    }

    private ImageView getTitleLabel()
    {
        return (ImageView) this.findViewById(R.id.title_label);
    }

    private void initLayout(int contentLayout)
    {
        setContentView(R.layout.dialog_close_button);

        ViewStub stub = (ViewStub) this.findViewById(R.id.content);
        stub.setLayoutResource(contentLayout);
        stub.inflate();

        // set size
        for (ViewParent viewGroup = getContentView().getParent(); viewGroup != null && viewGroup instanceof ViewGroup; viewGroup = viewGroup
                .getParent())
        {
            // Each ancestor of the content whose layout params are FrameLayout ones gets
            // wrap_content in both directions and centre gravity, so those ancestors size to the
            // content and centre it.
            ViewGroup.LayoutParams params = ((View) viewGroup).getLayoutParams();
            if (params instanceof FrameLayout.LayoutParams)
            {
                params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                ((android.widget.FrameLayout.LayoutParams) params).gravity = Gravity.CENTER;
                ((View) viewGroup).setLayoutParams(params);
            }
        }

        // No title bar exists yet at this point, so setBackButtonVisible only shows the button and
        // skips its padding step.
        setBackButtonVisible(true);
        getBackButton().setOnClickListener(new CancelClickListener(this));
    }

    protected View inflateHead(int headLayout)
    {
        return inflateHead(headLayout, null);
    }

    protected View inflateHead(int headLayout, FrameLayout.LayoutParams params)
    {
        return inflateStub(R.id.head, headLayout, params);
    }

    protected View inflateTops(int titleLayout)
    {
        return inflateTops(titleLayout, null);
    }

    protected View inflateTops(int titleLayout, FrameLayout.LayoutParams params)
    {
        return inflateStub(R.id.tops, titleLayout, params);
    }

    public void fitContent()
    {
        // The cast requires the content view to sit in a LinearLayout, and the same holds for
        // setSize, setWidthRatioFixedHeight and setFixedWidth.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) this.getContentView().getLayoutParams();
        params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        this.getContentView().requestLayout();
    }

    public View getContentView()
    {
        return this.findViewById(R.id.content_inflated);
    }

    protected View getWholeView()
    {
        return this.findViewById(R.id.whole);
    }

    public View getContentWrapper()
    {
        return this.findViewById(R.id.content_wrapper);
    }

    public ImageView getTopImage()
    {
        if (topImage == null)
        {
            // Inflates the head stub with an image view on first call. Content that wraps its
            // width is switched to match_parent so it spans the dialog below the image.
            topImage = (ImageView) inflateHead(R.layout.tops_imageview);
            View contentView = this.getContentView();
            if (contentView == null)
            {
                return topImage;
            }

            ViewGroup.LayoutParams layoutParams = contentView.getLayoutParams();
            if (layoutParams.width == ViewGroup.LayoutParams.WRAP_CONTENT)
            {
                layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                contentView.requestLayout();
            }
        }

        return topImage;
    }

    public void setTopImage(int resId)
    {
        this.getTopImage().setImageResource(resId);
    }

    public void setTitleText(CharSequence text, int labelResId)
    {
        this.setTitleText(text);
        // A labelResId of 0 or less leaves the label image as it was.
        if (labelResId > 0)
        {
            ImageView titleLabel = getTitleLabel();
            titleLabel.setImageResource(labelResId);
            titleLabel.setVisibility(View.VISIBLE);
        }

    }

    public void setTitleText(CharSequence text)
    {
        // A null or empty String hides the title bar instead of showing an empty one.
        if (text == null || text.equals(""))
        {
            this.hideTitle();
            return;
        }
        // Strings go through UiUtils.toHtml, so any markup in them is rendered. Other
        // CharSequences, such as styled resource text, are used as given.
        CharSequence displayText = (text instanceof String) ? UiUtils.toHtml((String) text) : text;

        View titleBar = getTopsView();
        titleBar.setVisibility(View.VISIBLE);
        // Resetting the minimum width lets a shorter new title shrink the bar before the adjuster
        // widens it again.
        titleBar.setMinimumWidth(0);

        MyTextView titleView = getTitleView();
        titleView.setText(displayText);
        titleView.setOnLayoutedListener(new TitleWidthAdjuster(this, titleView));
    }

    public void hideTitle()
    {
        if (topsView != null)
        {
            topsView.setVisibility(View.GONE);
            // Detaches the adjuster so a hidden title no longer changes the bar's width.
            getTitleView().setOnLayoutedListener(null);
        }
    }

    /**
     * Sends the platform setTitle to the custom title bar. Being final, subclasses cannot redirect
     * it.
     */
    @Override
    public final void setTitle(CharSequence title)
    {
        this.setTitleText(title);
    }

    public final void setTitle2(int resId)
    {
        this.setTitleText(this.getContext().getText(resId));
    }

    public void setTitle3(int textId, int imageId)
    {
        this.setTitleText(this.getContext().getText(textId), imageId);
    }

    public CharSequence getTitle()
    {
        TextView titleView = this.getTitleView();
        return titleView != null ? titleView.getText() : null;
    }

    public void setSize(float wRatio, float hRatio)
    {
        View contentView = this.getContentView();
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) contentView.getLayoutParams();
        // Both sizes come from screen ratios through UiUtils, and height is fixed as well, unlike
        // the width-only setters below.
        layoutParams.width = UiUtils.scaleWidth(wRatio);
        layoutParams.height = UiUtils.scaleHeight(hRatio);
        contentView.requestLayout();
    }

    public void setWidthRatioFixedHeight(float wRatio)
    {
        View contentView = this.getContentView();
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) contentView.getLayoutParams();
        layoutParams.width = UiUtils.scaleWidth(wRatio);
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        contentView.requestLayout();
    }

    public void setFixedWidth(int width)
    {
        View contentView = this.getContentView();
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) contentView.getLayoutParams();
        layoutParams.width = UiUtils.toPixels(width);
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        contentView.requestLayout();
    }

    public void setWidthRatio(float wRatio)
    {
        // Sets only a minimum, so content wider than the ratio can still grow past it.
        this.getContentView().setMinimumWidth(UiUtils.scaleWidth(wRatio));
    }

    public void setHeightRatio(float hRatio)
    {
        this.getContentView().setMinimumHeight(UiUtils.scaleHeight(hRatio));
    }

    public void setTopsBackground(int resId)
    {
        if (resId > 0)
        {
            this.getContentWrapper().setBackgroundResource(resId);
        }
        else
        {
            this.getContentWrapper().setBackgroundResource(0);
        }
    }

    public ImageView getBackButton()
    {
        return (ImageView) this.findViewById(R.id.back_button);
    }

    public void setBackButtonVisible(boolean value)
    {
        this.getBackButton().setVisibility(value ? View.VISIBLE : View.GONE);

        TextView titleView = this.getTitleView();
        if (titleView == null)
        {
            return;
        }

        // When the button is visible, the right padding becomes eight times the left padding, so a
        // left padding of 4 gives 32. When it is hidden, the right padding equals the left
        // padding.
        int leftMargin = titleView.getPaddingLeft();
        if (value)
        {
            // make more space for back button
            leftMargin *= 8;
        }
        titleView.setPadding(titleView.getPaddingLeft(), titleView.getPaddingTop(), leftMargin, titleView.getPaddingBottom());
    }

    public ImageView getRightButton()
    {
        return (ImageView) this.findViewById(R.id.right_bottom_button);
    }

    public void setRightButtonVisible(boolean value)
    {
        this.getRightButton().setVisibility(value ? View.VISIBLE : View.GONE);
    }

    public void setRightButtonVisibleFlag(boolean value)
    {
        this.getRightButton().setVisibility(value ? View.VISIBLE : View.GONE);
    }

    public void setRightButton(int res, View.OnClickListener listener)
    {
        setRightButton(res, 0, listener);
    }

    public void setRightButton(int res, int bkId, View.OnClickListener listener)
    {
        this.setImageButton(this.getRightButton(), res, bkId, listener);
    }

    public ImageView getLeftButton()
    {
        return (ImageView) this.findViewById(R.id.left_bottom_button);
    }

    public void setLeftButtonVisible(boolean value)
    {
        this.getLeftButton().setVisibility(value ? View.VISIBLE : View.GONE);
    }

    public void setLeftButton(int res, int bkId, View.OnClickListener listener)
    {
        this.setImageButton(this.getLeftButton(), res, bkId, listener);
    }
}
