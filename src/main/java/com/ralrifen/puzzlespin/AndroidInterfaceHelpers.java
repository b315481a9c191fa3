/*
 * Implements the game's platform hooks on Android by calling into the hosting launcher activity.
 * Toasts and the alert dialog are built inside Runnables posted to a Handler, so the UI work runs
 * on the thread that created this object rather than on the caller's thread. The unlock checks
 * look for certain installed packages or a handler for a custom URI, or ask the AppValidator
 * library to validate, which sets a flag in the shared save file on success.
 */
package com.ralrifen.puzzlespin;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Handler;
import android.widget.Toast;

import com.torronix.appvalidator.AppValidator;
import com.ralrifen.puzzlespin.DSHelpers.AssetLoader;
import com.ralrifen.puzzlespin.DSHelpers.InterfaceHelpers;

import java.util.List;

public class AndroidInterfaceHelpers implements InterfaceHelpers {

	/**
	 * Handler() binds to the Looper of the thread that builds this object; the launcher builds it
	 * in onCreate, so posted work runs on the UI thread.
	 */
	Handler handler = new Handler();
	AndroidLauncher context;
	
	public AndroidInterfaceHelpers(AndroidLauncher newContext) {
		context = newContext;
	}

	@Override
	public void makeToast(final String toastMessage) {

		handler.post(new Runnable() {
			@Override
			public void run() {
				Context context = getActivity();
				Toast.makeText(context, toastMessage, Toast.LENGTH_SHORT).show();
			}
		});

	}

	@Override
	public boolean isAppTurboUnlockable() {
		// Flag 0 asks only for basic package info; a case-insensitive match on any of the four
		// names returns true at once, before the intent query runs.
		List<PackageInfo> packs = context.getPackageManager().getInstalledPackages(0);
		for(PackageInfo pi : packs) {
			if(pi.packageName.equalsIgnoreCase("com.appturbo.appturboCA2015") || pi.packageName.equalsIgnoreCase("com.appturbo.appoftheday2015") || pi.packageName.equalsIgnoreCase("com.appturbo.appofthenight") || pi.packageName.equalsIgnoreCase("com.appturbo.gameoftheday"))
				return true;
		}
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		intent.setData(Uri.parse("appturbo://check"));
		// MATCH_DEFAULT_ONLY limits the query to activities that accept the default category; one
		// or more matches means an installed app handles the URI, so the result is true.
		List<ResolveInfo> list = context.getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
		if (list.size() > 0)
			return true;
		else
			return false;
	}

	@Override
	public void makeAlertDialog(final String title, final String content, final String positive, final String neutral, final String negative) {
		handler.post(new Runnable() {
			@Override
			public void run() {
				AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
				builder.setTitle(title)
						.setMessage(content);
				builder.setPositiveButton(positive, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int id) {
						// The positive button opens the store listing for this app's own package.
						Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.ralrifen.puzzlespin"));
						context.startActivity(intent);
					}
				});
				builder.setNeutralButton(neutral, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int id) {
						// The neutral button lowers the saved completed-level count by 10, for
						// example 25 becomes 15; the negative button only closes the dialog.
						AssetLoader.saveFile.setLevelsCompleted(AssetLoader.saveFile.getLevelsCompleted() - 10);
					}
				});
				builder.setNegativeButton(negative, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int id) {
					}
				});
				handler.post(new Runnable() {

					@Override
					public void run() {

					}
				});

				AlertDialog dialog = builder.create();
				// Taps outside the dialog do not dismiss it, so the user has to pick a button or
				// go back.
				dialog.setCanceledOnTouchOutside(false);
				dialog.show();
			}
		});
	}

	@Override
	public void checkTorroNix() {
		AppValidator.isIapToUnlock(context, new AppValidator.OnAppValidatorListener() {
			@Override
			public void validated() {
				// Runs only when the validator reports success: the unlock is recorded in the save
				// file first, then a confirmation dialog is shown.
				AssetLoader.saveFile.setTorroNix(true);
				AppValidator.showDialog(context, "You have unlocked the Extreme! difficulty levels by using torroNix!");
			}
		});
	}
	
	public Context getActivity() {
		return context;
	}

}
