/*
 * Subclass of BorderlessButton whose three constructors pass their arguments straight to the
 * matching parent constructors without adding any behaviour.
 */
package com.video.maker.videoeditor.slideshow.withmusicvideo.view;

import android.content.Context;
import android.util.AttributeSet;

import video.videoeditor.slideshow.withmusicvideo.BorderlessButton;

public class BorderlessBtn extends BorderlessButton
{
    public BorderlessBtn(Context context)
    {
        super(context);
    }

    public BorderlessBtn(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    /**
     * The defStyle variant gives layout inflation and subclasses the same style handling as the
     * parent class.
     */
    public BorderlessBtn(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
    }
}
