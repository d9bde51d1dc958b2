package com.fenbetec.streamingbrowser;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;


import com.bumptech.glide.request.Request;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.model.InitializationError;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.FileOutputStream;

/**
 * The app's start (README): does the host's part under Robolectric. It launches the activity of
 * the manifest's launcher intent on a screen tall enough for every tile, lets the main looper and
 * Glide's loads settle, prints what the screen shows and, where Robolectric's native graphics run
 * (Linux x86_64), saves a picture of it as target/home.png. Not a test: only -Dtest=Start runs it.
 */
@RunWith(Start.Host.class)
@Config(qualifiers = "w400dp-h1800dp")
public class Start {

    public static class Host extends RobolectricTestRunner {
        static {
            if (System.getProperty("os.arch").matches("amd64|x86_64")) {
                System.setProperty("robolectric.graphicsMode", "NATIVE");
            }
        }

        public Host(Class<?> testClass) throws InitializationError {
            super(testClass);
        }
    }

    @Test
    public void start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Activity activity = Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
        RecyclerView recycler = activity.findViewById(R.id.recycler_home);
        for (int i = 0; i < 100 && !allLoaded(recycler); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        RecyclerView.LayoutManager layout = recycler.getLayoutManager();
        System.out.println(activity.getClass().getSimpleName() + ": " + recycler.getAdapter().getItemCount() + " tiles, "
                + (layout instanceof GridLayoutManager ? ((GridLayoutManager) layout).getSpanCount() + " columns" : "a list"));
        for (int i = 0; i < recycler.getChildCount(); i++) {
            View tile = recycler.getChildAt(i);
            ImageView image = tile.findViewById(R.id.img_logo);
            System.out.println((i + 1) + ". " + ((TextView) tile.findViewById(R.id.txt_name)).getText()
                    + (loaded(image) ? ", image loaded" : ", placeholder"));
        }
        if ("NATIVE".equals(System.getProperty("robolectric.graphicsMode"))) {
            View screen = activity.getWindow().getDecorView();
            Bitmap picture = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
            screen.draw(new Canvas(picture));
            try (FileOutputStream out = new FileOutputStream("target/home.png")) {
                picture.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("picture: target/home.png");
        }
    }

    static boolean loaded(ImageView image) {
        Object request = image.getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag);
        return request instanceof Request && ((Request) request).isComplete();
    }

    private static boolean allLoaded(RecyclerView recycler) {
        for (int i = 1; i < recycler.getChildCount(); i++) {
            if (!loaded(recycler.getChildAt(i).findViewById(R.id.img_logo))) return false;
        }
        return recycler.getChildCount() > 0;
    }
}
