/*
 * Lets the user pick an image, crops it to the largest centred square, and saves it as a PNG in
 * the cache folder. The file path comes back as the "path" extra. The picker starts only on a
 * fresh create, so recreating the activity does not open a second picker.
 */
package com.valvivia.qpgame.newsglm.clipimage;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class MainActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (savedInstanceState == null) {
			startActivityForResult(new Intent(Intent.ACTION_PICK).setType("image/*"), 1);
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Set to cancelled first, so a failed decode, an IOException or a declined pick all report
		// RESULT_CANCELED.
		setResult(RESULT_CANCELED);
		if (resultCode == RESULT_OK && data != null && data.getData() != null) {
			try (InputStream in = getContentResolver().openInputStream(data.getData())) {
				Bitmap bitmap = BitmapFactory.decodeStream(in);
				if (bitmap != null) {
					int size = Math.min(bitmap.getWidth(), bitmap.getHeight());
					// A 6x4 image gives size 4, an x offset of 1 and a y offset of 0.
					bitmap = Bitmap.createBitmap(bitmap, (bitmap.getWidth() - size) / 2, (bitmap.getHeight() - size) / 2, size, size);
					File file = new File(getCacheDir(), "clip_" + System.currentTimeMillis() + ".png");
					try (OutputStream out = new FileOutputStream(file)) {
						bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
					}
					setResult(RESULT_OK, new Intent().putExtra("path", file.getAbsolutePath()));
				}
			} catch (IOException e) {
				System.out.println("ClipImage ---- error=" + e);
			}
		}
		finish();
	}
}
