/*
 * Copies a bundled asset into the app's private files directory and opens a system share chooser
 * with that copy attached, plus the given text. SharedPreferences remember, per asset path,
 * whether it was copied and under which version, so the copy is redone only on first use or when
 * the caller passes a different version. If the copy fails, the method returns without sharing.
 */
package com.pelbelor.share;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class Share {
	private static final String SET_NAME = "Share_Set_Name";

	public static void share(Context ctx, String filePath, String title, String content, int version) {
		Intent intent = new Intent(Intent.ACTION_SEND);
		intent.setType("*/*");

		SharedPreferences pref = ctx.getSharedPreferences(SET_NAME, Context.MODE_PRIVATE);
		boolean contain = pref.getBoolean(filePath, false);
		int savedVersion = pref.getInt(filePath + "_version", 0);

		// from asset to application directory
		File localFile = new File(filePath);

		// E.g. saved version 2 with version 3 passed recopies, overwriting the earlier file.
		if (!contain || savedVersion != version) {
			try {
				InputStream in = ctx.getAssets().open(filePath);
				// Only the last path segment names the copy, so "a/x.png" and "b/x.png" land in
				// the same file.
				FileOutputStream out = ctx.openFileOutput(localFile.getName(), Context.MODE_WORLD_READABLE);
				byte[] buff = new byte[512];

				while (true) {
					int len = in.read(buff);
					if (len == -1) {
						break;
					}
					out.write(buff, 0, len);
				}
				in.close();
				out.close();
				// The flags are written only after the whole copy succeeds, so an interrupted copy
				// is retried on the next call.
				pref.edit().putBoolean(filePath, true).putInt(filePath + "_version", version).commit();
			} catch (IOException e) {
				e.printStackTrace();
				return;
			}
		}
		File file = ctx.getFileStreamPath(localFile.getName());
		Uri uri = Uri.fromFile(file);
		intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
		// Needed for startActivity from a Context that is not an Activity.
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		intent.putExtra(Intent.EXTRA_STREAM, uri);
		intent.putExtra(Intent.EXTRA_TEXT, content);
		intent = Intent.createChooser(intent, title);
		ctx.startActivity(intent);
	}
}
