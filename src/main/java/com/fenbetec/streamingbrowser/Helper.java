/*
 * Loads a drawable resource into an ImageView through Glide, showing the placeholder resource
 * until the load finishes; the adapter uses it for each row's logo.
 */
package com.fenbetec.streamingbrowser;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

public class Helper {
    public static void glideImage(Context context, int image_path, int placeholder, ImageView imageView) {
        Glide.with(context)
                .load(image_path)
                .apply(new RequestOptions()
                        .placeholder(placeholder))
                .into(imageView);
    }
}
