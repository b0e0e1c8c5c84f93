package com.torrovex.alferten;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * The start: Robolectric, the host here, launches MainActivity as the launcher does and draws its
 * window into target/main-screen.png. Run with mvn -q test -Dtest=MainScreen; the activity is
 * never destroyed, as its onDestroy ends the process.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MainScreen {

	@Test
	public void start() throws Exception {
		MainActivity activity = MainActivityTest.launch();
		View window = activity.getWindow().getDecorView();
		// setup() has already laid out the decor view, so its size is the window size. NATIVE
		// graphics mode makes draw() produce real pixels.
		Bitmap screen = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
		window.draw(new Canvas(screen));
		// The path is relative to the working directory, and FileOutputStream throws if target/
		// does not exist.
		try (FileOutputStream out = new FileOutputStream("target/main-screen.png")) {
			screen.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("target/main-screen.png");
	}
}
