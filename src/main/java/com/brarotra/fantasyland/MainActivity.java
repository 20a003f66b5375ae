/*
 * Hosts the GLScreenView and drives the game SDK through the activity lifecycle. A static block
 * loads the native library before any instance exists, and onCreate hands the activity to
 * GameManager and finds the view. The first onResume shows a splash and sets sdkReady; a later
 * resume calls showSplash again, which hides the splash and starts initSdk; an offline initSdk
 * sets sdkInitPending so a further resume retries. Resumed activities also listen for chat
 * messages, dropping any that arrive within 8 seconds of the last accepted one, and pausing stops
 * rendering and that listening.
 */
package com.brarotra.fantasyland;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.RelativeLayout;

import cn.uc.gamesdk.UCCallbackListenerNullException;
import cn.uc.gamesdk.UCGameSDK;
import cn.uc.gamesdk.UCLogLevel;
import cn.uc.gamesdk.UCLoginFaceType;
import cn.uc.gamesdk.UCOrientation;
import cn.uc.gamesdk.info.FeatureSwitch;
import cn.uc.gamesdk.info.GameParamInfo;

import com.platform.sdk.NetworkUtils;
import com.platform.sdk.SdkGameIds;
import com.brarotra.fantasyland.activities.HandlerActivity;
import com.brarotra.fantasyland.activities.chat.ChatManager;
import com.brarotra.fantasyland.activities.chat.ChatMessage;
import com.brarotra.fantasyland.activities.chat.ChatMessageListener;
import com.brarotra.fantasyland.configs.ConfigManager;
import com.brarotra.fantasyland.data.local.LocalStorageManager;
import com.brarotra.fantasyland.events.NewMessageEvent;
import com.brarotra.fantasyland.game.GameManager;
import com.brarotra.fantasyland.payments.PaymentManager;
import com.brarotra.fantasyland.sound.SoundManager;
import com.brarotra.fantasyland_cn.uc.R;
import com.brarotra.framework.events.EventManager;
import com.brarotra.framework.events.EventType;
import com.brarotra.framework.util.FileStorage;
import com.brarotra.framework.util.RotateDetector;
import com.brarotra.ndk.JNILibrary;
import com.brarotra.ndk.graphics.Texture;

public class MainActivity extends HandlerActivity implements ChatMessageListener {
    static {
        // Runs once per class load, before any activity instance or GL view is created.
        System.loadLibrary("fantasy");
        JNILibrary.appStart();
        Texture.setDefaultMipMap(false);
    }

    /**
     * Static, so shared by every instance in the process; false selects the splash-showing branch
     * of onResume.
     */
    private static boolean sdkReady = false;
    private boolean sdkInitPending = false;
    private View splashView;
    GLScreenView glView;
    boolean paused;
    /**
     * Seconds, started 8 s in the past so the first message after creation passes the throttle in
     * onMessage.
     */
    private long lastMessageTime = System.currentTimeMillis() / 1000 - 2 * 4;

    final void initSdk() {
        //界面加载
        final ProgressDialog pd = ProgressDialog.show(this, "", "正在初始化", true);
        // The non-cancelable dialog goes to ProgressLoginCallback when online and is dismissed
        // here when offline.
        pd.setCancelable(false);
        
        //判断网络
        if (checkNetwork()) {
            try {
                //登出监听器设置
                UCGameSDK.defaultSDK().setLogoutNotifyListener(new LogoutCallbackListener(this));
            } catch (UCCallbackListenerNullException e) {
            }
            
            try {

                //生成初始化参数
                GameParamInfo gpi = new GameParamInfo();
                gpi.setCpId(SdkGameIds.CP_ID);
                gpi.setGameId(SdkGameIds.GAME_ID);
                gpi.setServerId(SdkGameIds.SERVER_ID);
                gpi.setFeatureSwitch(new FeatureSwitch(true, false));
                UCGameSDK.defaultSDK().setOrientation(UCOrientation.LANDSCAPE);
                UCGameSDK.defaultSDK().setLoginUISwitch(UCLoginFaceType.USE_WIDGET);

                //调用初始化方法
                UCGameSDK.defaultSDK().initSDK(
                        MainActivity.this,
                        UCLogLevel.DEBUG,
                        SdkGameIds.API_KEY,
                        gpi,
                        new ProgressLoginCallback(this, pd));

            } catch (UCCallbackListenerNullException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            // checkNetwork has already shown the offline dialog; this branch only closes the
            // progress dialog and marks a retry, which onResume performs and clears on a resume
            // while sdkReady is true.
            pd.dismiss();
            sdkInitPending = true;
        }
    }
    
    final void loginSdk() {
        try {
            SdkResultCallback login = new SdkResultCallback(this);
            UCGameSDK.defaultSDK().login(MainActivity.this, login);
        } catch (UCCallbackListenerNullException e) {
            e.printStackTrace();
        }
    }

    final void showFloatButton() {
        runOnUiThread(new FloatButtonRunnable(this));
    }
    
    /**
     * Called twice across resumes: while sdkReady is false it inflates the splash and sets
     * sdkReady, even if inflation failed; once sdkReady is true it calls hideSplash, which starts
     * initSdk.
     */
    private void showSplash() {
        if (!sdkReady) {
            if (splashView == null)
                try {
                    RelativeLayout layout = (RelativeLayout) findViewById(R.id.rootview);
                    LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    // Inflated with attachToRoot false, so the view is added to the root layout
                    // explicitly.
                    splashView = inflater.inflate(R.layout.splash, layout, false);
                    layout.addView(splashView);
                    Animation anim = AnimationUtils.loadAnimation(this, R.anim.alpha_anim);
                    View view = splashView.findViewById(R.id.loading_info);
                    view.startAnimation(anim);
                }
                catch (Exception e) {
                    hideSplash();
                }
            
            sdkReady = true;
        }
        else
            hideSplash();
    }
    
    public void attachScaleDetector(ScaleGestureDetector gestureDetector) {
        glView.setScaleGestureDetector(gestureDetector);
    }
    
    @Override
    public void onMessage(final ChatMessage message) {
        if (message == null)
            return;
        
        final long now = System.currentTimeMillis() / 1000;
        // Drops rather than defers messages: with one accepted at 100 s, one at 105 s is dropped
        // (5 < 8) and one at 108 s is accepted.
        if (now - lastMessageTime < 4 * 2)
            return;
        
        lastMessageTime = now;
        
        final NewMessageEvent event = new NewMessageEvent(message);
        EventManager.instance.enqueue(event);
    }

    public void attachRotateDetector(RotateDetector rotateDetector) {
        glView.setRotateGestureDetector(rotateDetector);
    }
    
    /**
     * When offline, shows a dialog with settings and exit buttons and returns false without
     * waiting for the user.
     */
    public boolean checkNetwork() {
        if (!NetworkUtils.isConnected(this)) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setMessage("网络未连接,请设置网络");
            builder.setPositiveButton("设置", new SettingsDialogListener(this));
            builder.setNegativeButton("退出", new ExitDialogListener(this));
            builder.show();
            
            return false;
        }
        return true;
    }
    
    public float getInitProgress() {
        return glView.getInitProgress();
    }

    public void dispatchStartupEvent() {
        EventManager.instance.enqueue(new GameUpdateTask(this));
    }

    /**
     * Starts the game over in a fresh activity, so downloaded resources are loaded from the start.
     */
    public void restart() {
        Intent intent = new Intent(this, MainActivity.class);
        finish();
        startActivity(intent);
    }
    
    /**
     * Does nothing without a splash; nulling splashView makes a repeated call a no-op, so this
     * path starts initSdk only once per shown splash.
     */
    public void hideSplash() {
        if (splashView != null) {
            RelativeLayout layout = (RelativeLayout) findViewById(R.id.rootview);
            View view = splashView.findViewById(R.id.loading_info);
            view.clearAnimation();
            layout.removeView(splashView);
            splashView = null;
            
            initSdk();
        }
    }
    
    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        // super is not called, so Back never closes the activity; it only posts Cancel while
        // GameManager has a mode.
        if (GameManager.instance.getMode() != null)
            EventManager.instance.post(EventType.Cancel);
    }
    
    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        GameManager.instance.setActivity(this);
        FileStorage.setBasePath(getString(R.string.camel_client));
        setContentView(R.layout.glview);
        // Every later use of glView, including the attach methods and onPause, needs this lookup
        // to have run.
        glView = (GLScreenView) findViewById(R.id.mainview);
    }
    
    @Override
    protected void onDestroy() {
        // Ends by forcing finalization and exiting the process with System.exit(0), so all static
        // state, sdkReady included, is gone afterwards.
        super.onDestroy();
        UCGameSDK.defaultSDK().exitSDK();
        glView.release();
        SoundManager.instance.release();
        PaymentManager.instance.releaseHandlers();
        updateDesktopNotify(true);
        Runtime.getRuntime().runFinalization();
        System.exit(0);
    }
    
    @Override
    protected void onPause() {
        super.onPause();

        paused = true;
        // Chat listening is removed on pause and re-added in onResume only when the IM config
        // allows it.
        glView.pauseRendering();
        ChatManager.INSTANCE.removeListener(this);
    }
    
    @Override
    protected void onResume() {
        super.onResume();
        
        if (sdkReady) {
            showSplash();
            if (sdkInitPending) {
                sdkInitPending = false;
                initSdk();
            }
            // A zero-time update also runs the needsSync check in GLScreenView.onUpdate.
            glView.onUpdate(0);
            glView.requestFocus();
            // An empty session id from the SDK starts the login flow on each such resume.
            if ("".equals(UCGameSDK.defaultSDK().getSid()))
                loginSdk();
        }
        else {
            showSplash();
        }

        updateDesktopNotify(false);
        paused = false;
        postTask(new FocusRunnable(this));
        
        if (ConfigManager.instance.isImOnScreen())
            ChatManager.INSTANCE.addListener(this);
        
        LocalStorageManager.saveAll();
    }
}
