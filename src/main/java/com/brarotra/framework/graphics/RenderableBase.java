package com.brarotra.framework.graphics;

/**
 * A base class for layers. In the context of this game, a layer is
 * a renderable object that can be toggled for visibility and optionally
 * registered with the GraphicsContext for rendering.
 */
public class RenderableBase
{
    private boolean visible;

    protected Renderable.PRIORITY priority = Renderable.PRIORITY.MIDDLE;
    public Renderable.PRIORITY getPriority()
    {
        return priority;
    }
    
    public void setPriority(Renderable.PRIORITY newPriority)
    {
        this.priority = newPriority;
    }
    
    /**
     * Registers or unregisters this layer with the GraphicsContext. When a
     * layer is registered, it will be drawn each frame by the GraphicsContext.
     */
    public void setRegistered(Renderable layer, boolean registered)
    {
        // visible records registration only; repeated calls with the same value do nothing.
        if (visible != registered)
        {
            this.visible = registered;
            if (registered)
                GraphicsContext.INSTANCE.addRenderable(layer);
            else
                GraphicsContext.INSTANCE.removeRenderable(layer);
        }
    }

    /**
     * Checks whether this layer is currently registered with the GraphicsContext.
     *
     * @return true if the layer is visible, false otherwise.
     */
    public boolean isRegistered(Renderable layer)
    {
        // The layer argument is ignored; the state is held per RenderableBase.
        return visible;
    }
}
