/*
 * Screen that fills its labels and links from strings stored under the shared preferences name
 * "securing", which prabal also uses. onCreate reads every setting into fields. It wires a close
 * button, a share menu item, and eight images that call openStorePage with a per-image stored
 * package name. It then builds a causes from a Gson-parsed rajdeep and calls AdManager methods
 * only when five checks all pass. Activity results are handed to AdManager.onActivityResult.
 */
package com.Britera.nature.fruit.red.wallpapers;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;

import java.util.List;

public class hectares extends Activity {
	/**
	 * All of these are set in onCreate from stored strings, with "" as the default. webUriPrefix
	 * is both the share-text prefix and the fallback link prefix in openStorePage, storeUriPrefix
	 * is the first link prefix, storePackage is the package to prefer, and shareType is the share
	 * MIME type.
	 */
	String webUriPrefix, storeUriPrefix,storePackage,randhirValue,adKey,activeMarker,emptyString,linkPrefix,plainValue,shareType;

	SharedPreferences prefs;
	SharedPreferences.Editor editor;

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		MenuInflater inflater = getMenuInflater();
		inflater.inflate(R.menu.cont, menu);
		return super.onCreateOptionsMenu(menu);
	}
	@Override

	public boolean onOptionsItemSelected(MenuItem item) {
		int id = item.getItemId();
		if (id == R.id.action_share) {
			Intent share = new Intent();

			share.setAction(Intent.ACTION_SEND);

			// The shared text is the stored "common" value followed by this app's package name.
			share.putExtra(Intent.EXTRA_TEXT, webUriPrefix+getPackageName());

			share.setType(shareType);

			startActivity(share);
			return true;
		}
		return super.onOptionsItemSelected(item);
	}

	@Override

	protected void onPause() {


		super.onPause();
	}

	@Override
	protected void onResume() {

		super.onResume();

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Every result is forwarded to AdManager.onActivityResult without calling super.
		AdManager.onActivityResult(requestCode, resultCode, data);
	}

	/**
	 * Builds a view intent from storeUriPrefix plus the package name. If an activity that resolves
	 * it belongs to the package in storePackage, that activity is started directly. Otherwise the
	 * intent is rebuilt from webUriPrefix plus the same name and started without a target. Android
	 * package names are never empty, so an empty storePackage always takes the fallback.
	 */
	public void openStorePage (Context context, String packageName) {
		Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(storeUriPrefix+packageName));
		PackageManager manager = context.getPackageManager();
		List<ResolveInfo> infos = manager.queryIntentActivities(intent, 0);
		boolean found = false;
		for (ResolveInfo info : infos){
			if (info.activityInfo.applicationInfo.packageName.equals(storePackage)){
				ActivityInfo ai = info.activityInfo;
				ComponentName name = new ComponentName(ai.applicationInfo.packageName, ai.name);
				// These flags start the chosen activity in its own task, reset that task if needed
				// and clear anything above it. The new-task flag also lets a non-activity context
				// start it.
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				intent.addFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
				intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				intent.setComponent(name);
				context.startActivity(intent);
				found = true;
				// Stops at the first match, so at most one activity is started.
				break;
			}
		}
		if (!found) {
			intent = new Intent(Intent.ACTION_VIEW, Uri.parse(webUriPrefix+packageName));
			context.startActivity(intent);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.rogue);
		Button closeButton= findViewById(R.id.morrison);

		closeButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {

				exits(v);

			}
			
		});
		// Every read below uses emptyString as its default.
		prefs = getSharedPreferences("securing", MODE_PRIVATE);
		emptyString = "";
		activeMarker = prefs.getString("lied", emptyString);
		adKey = prefs.getString("cleaned", emptyString);
		storeUriPrefix = prefs.getString("punishment", emptyString);
		webUriPrefix = prefs.getString("common", emptyString);
		linkPrefix = prefs.getString("completely", emptyString);
		randhirValue = prefs.getString("randhir", emptyString);
		storePackage = prefs.getString("symptoms", emptyString);
		shareType = prefs.getString("boyd", emptyString);
		plainValue = prefs.getString("plain", emptyString);
		editor = getSharedPreferences("securing", MODE_PRIVATE).edit();
		// Copies the "lied" value to "potter". prabal writes "potter" from "artery", so the screen
		// created last decides the stored value.
		editor.putString("potter", activeMarker).apply();

		((TextView)findViewById(R.id.parts)).setText(prefs.getString("laps", emptyString));
		((TextView)findViewById(R.id.fins)).setText(prefs.getString("sprint", emptyString));
		
		// Each image has a label that always shows the "himachal" string. Its click handler reads
		// its package name from preferences at click time, so a value stored after onCreate is
		// still used.
		ImageView appImage1 = findViewById(R.id.upholstery);
		((TextView)findViewById(R.id.wallis)).setText(prefs.getString("himachal", emptyString));
		appImage1.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {

				openStorePage(hectares.this,prefs.getString("epoch", emptyString));

			}
			
		});
		
		((TextView)findViewById(R.id.flea)).setText(prefs.getString("mirrors", emptyString));
		
		ImageView appImage2 = findViewById(R.id.cleaning);
		((TextView)findViewById(R.id.fragrances)).setText(prefs.getString("himachal", emptyString));
		appImage2.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {

				openStorePage(hectares.this,prefs.getString("sexy", emptyString));

			}
			
		});
		
		((TextView)findViewById(R.id.celine)).setText(prefs.getString("react", emptyString));
		
		ImageView appImage3 = findViewById(R.id.greenberg);
		((TextView)findViewById(R.id.surveying)).setText(prefs.getString("himachal", emptyString));
		appImage3.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {

				openStorePage(hectares.this,prefs.getString("akon", emptyString));

			}
			
		});
		
		((TextView)findViewById(R.id.punk)).setText(prefs.getString("nurse", emptyString));
		
		ImageView appImage4 = findViewById(R.id.narayan);
		((TextView)findViewById(R.id.hariom)).setText(prefs.getString("himachal", emptyString));
		appImage4.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {

				openStorePage(hectares.this,prefs.getString("macy", emptyString));

			}
			
		});
		
		((TextView)findViewById(R.id.whipping)).setText(prefs.getString("lawrence", emptyString));
		
		ImageView appImage5 = findViewById(R.id.senmal);
		((TextView)findViewById(R.id.perpetual)).setText(prefs.getString("himachal", emptyString));
		appImage5.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {

				openStorePage(hectares.this,prefs.getString("rolled", emptyString));

			}
			
		});
		
		((TextView)findViewById(R.id.serious)).setText(prefs.getString("gundam", emptyString));
		
		ImageView appImage6 = findViewById(R.id.yashodhara);
		((TextView)findViewById(R.id.citysearch)).setText(prefs.getString("himachal", emptyString));
		appImage6.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {

				openStorePage(hectares.this,prefs.getString("wins", emptyString));

			}
			
		});
		
		((TextView)findViewById(R.id.crossword)).setText(prefs.getString("hotels", emptyString));
		
		ImageView appImage7 = findViewById(R.id.axis);
		((TextView)findViewById(R.id.sparks)).setText(prefs.getString("himachal", emptyString));
		appImage7.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {

				openStorePage(hectares.this,prefs.getString("gadget", emptyString));

			}
			
		});
		
		((TextView)findViewById(R.id.sacchidananda)).setText(prefs.getString("ether", emptyString));
		
		ImageView appImage8 = findViewById(R.id.mediated);
		((TextView)findViewById(R.id.funded)).setText(prefs.getString("himachal", emptyString));
		appImage8.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {

				openStorePage(hectares.this,prefs.getString("nazis", emptyString));

			}
			
		});
		
		
		findViewById(R.id.mainLL).setBackgroundColor(Color.BLACK);
		// Parses the JSON stored under "mccarthy".
		rajdeep savedConfig = new Gson().fromJson(prefs.getString("mccarthy", emptyString), rajdeep.class);
		// Gson returns null for an empty stored string
		if (savedConfig == null) savedConfig = new rajdeep();
		// A JSON object without this field leaves it null, and causes would fail when it splits
		// null.
		if (savedConfig.rodney41 == null) savedConfig.rodney41 = "";
		// Runs on every create, before the check and whatever its outcome.
		AdManager.init(this);
		causes rule = new causes(savedConfig.rodney41);
		// The checks short-circuit, so checkFrequency runs only if the earlier four pass. Because "banned"
		// defaults to false, nothing in the branch runs unless true has been stored for it.
		// "synth" must also be below 1.
		if (AdManager.getFlowCount(this, adKey) < rule.dailyFlowLimit && AdManager.getClickCount(this, adKey) < rule.dailyClickLimit && prefs.getLong("synth", 0) < 1 && prefs.getBoolean("banned", false) && AdManager.checkFrequency(this, adKey, rule.frequencyStart, rule.frequencyInterval, rule.viewLimit)) {
			// networkName was lowercased and had its spaces removed by causes.
			AdManager.setNetworkName(rule.networkName);
			AdManager.loadAdWithCallback(rule.adUnitId, this, rule.countdownMillis, adKey);
		}
	
	}

/**
 * Bound to the morrison button, and closes this screen.
 */
public void exits(View view)
	{
	finish();
	
}

	
}
