package vn.soldavio.utils.dto;

import android.graphics.Bitmap;

/** One floating ad image. */
public class Ball {
    public Bitmap bitmap;
}
