/*
 * Screen that fills its labels and links from strings stored under the shared preferences name
 * "securing", which prabal also uses. onCreate reads every setting into fields. It wires a close
 * button, a share menu item, and eight images that call becoming with a per-image stored link
 * suffix. It then builds a causes from a Gson-parsed rajdeep and calls AdManager methods only when
 * five checks all pass. Activity results are handed to AdManager.onActivityResult.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;

import java.util.List;

public class hectares extends Activity {
	/**
	 * All of these are set in onCreate from stored strings, with "" as the default. shareText is
	 * both the share-text prefix and the fallback link prefix in becoming, cyrusSuresh is the
	 * first link prefix, bankMay is the package to prefer, and connectedData is the share MIME
	 * type.
	 */
	String shareText, cyrusSuresh,bankMay,codingWord,andersonData,helpingData,reservedData,presentData,connectedAdexman,connectedData;

	SharedPreferences reservedAdexman;
	SharedPreferences.Editor connectedMac;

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
			share.putExtra(Intent.EXTRA_TEXT, shareText+getPackageName());

			share.setType(connectedData);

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
	 * Builds a view intent from cyrusSuresh plus the suffix. If an activity that resolves it
	 * belongs to the package in bankMay, that activity is started directly. Otherwise the intent
	 * is rebuilt from shareText plus the same suffix and started without a target. Android package
	 * names are never empty, so an empty bankMay always takes the fallback.
	 */
	public void becoming (Context context, String it) {
		Intent ratnaData = new Intent(Intent.ACTION_VIEW, Uri.parse(cyrusSuresh+it));
		PackageManager manager = context.getPackageManager();
		List<ResolveInfo> infos = manager.queryIntentActivities(ratnaData, 0);
		boolean bl = false;
		for (ResolveInfo info : infos){
			if (info.activityInfo.applicationInfo.packageName.equals(bankMay)){
				ActivityInfo ai = info.activityInfo;
				ComponentName name = new ComponentName(ai.applicationInfo.packageName, ai.name);
				// These flags start the chosen activity in its own task, reset that task if needed
				// and clear anything above it. The new-task flag also lets a non-activity context
				// start it.
				ratnaData.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				ratnaData.addFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
				ratnaData.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				ratnaData.setComponent(name);
				context.startActivity(ratnaData);
				bl = true;
				// Stops at the first match, so at most one activity is started.
				break;
			}
		}
		if (!bl) {
			ratnaData = new Intent(Intent.ACTION_VIEW, Uri.parse(shareText+it));
			context.startActivity(ratnaData);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.rogue);
		Button myButton= (Button)findViewById(R.id.morrison);

		myButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {

				exits(v);

			}
			
		});
		// Mode 0 is private to this app. Every read below uses reservedData, an empty string, as
		// its default.
		reservedAdexman = getSharedPreferences("securing", 0);
		reservedData = "";
		helpingData = reservedAdexman.getString("lied", reservedData);
		andersonData = reservedAdexman.getString("cleaned", reservedData);
		cyrusSuresh = reservedAdexman.getString("punishment", reservedData);
		shareText = reservedAdexman.getString("common", reservedData);
		presentData = reservedAdexman.getString("completely", reservedData);
		codingWord = reservedAdexman.getString("randhir", reservedData);
		bankMay = reservedAdexman.getString("symptoms", reservedData);
		connectedData = reservedAdexman.getString("boyd", reservedData);
		connectedAdexman = reservedAdexman.getString("plain", reservedData);
		connectedMac = getSharedPreferences("securing", 0).edit();
		// Copies the "lied" value to "potter". prabal writes "potter" from "artery", so the screen
		// created last decides the stored value.
		connectedMac.putString("potter", helpingData).apply();

		((TextView)findViewById(R.id.parts)).setText(reservedAdexman.getString("laps", reservedData));
		((TextView)findViewById(R.id.fins)).setText(reservedAdexman.getString("sprint", reservedData));
		
		// Each image has a label that always shows the "himachal" string. Its click handler reads
		// its link suffix from preferences at click time, so a value stored after onCreate is
		// still used.
		ImageView connectedAdex = (ImageView)findViewById(R.id.upholstery);
		((TextView)findViewById(R.id.wallis)).setText(reservedAdexman.getString("himachal", reservedData));
		connectedAdex.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {

				becoming(hectares.this,reservedAdexman.getString("epoch", reservedData));

			}
			
		});
		
		((TextView)findViewById(R.id.flea)).setText(reservedAdexman.getString("mirrors", reservedData));
		
		ImageView leafy = (ImageView)findViewById(R.id.cleaning);
		((TextView)findViewById(R.id.fragrances)).setText(reservedAdexman.getString("himachal", reservedData));
		leafy.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {

				becoming(hectares.this,reservedAdexman.getString("sexy", reservedData));

			}
			
		});
		
		((TextView)findViewById(R.id.celine)).setText(reservedAdexman.getString("react", reservedData));
		
		ImageView ythylan = (ImageView)findViewById(R.id.greenberg);
		((TextView)findViewById(R.id.surveying)).setText(reservedAdexman.getString("himachal", reservedData));
		ythylan.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {

				becoming(hectares.this,reservedAdexman.getString("akon", reservedData));

			}
			
		});
		
		((TextView)findViewById(R.id.punk)).setText(reservedAdexman.getString("nurse", reservedData));
		
		ImageView bridget = (ImageView)findViewById(R.id.narayan);
		((TextView)findViewById(R.id.hariom)).setText(reservedAdexman.getString("himachal", reservedData));
		bridget.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {

				becoming(hectares.this,reservedAdexman.getString("macy", reservedData));

			}
			
		});
		
		((TextView)findViewById(R.id.whipping)).setText(reservedAdexman.getString("lawrence", reservedData));
		
		ImageView freddy = (ImageView)findViewById(R.id.senmal);
		((TextView)findViewById(R.id.perpetual)).setText(reservedAdexman.getString("himachal", reservedData));
		freddy.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {

				becoming(hectares.this,reservedAdexman.getString("rolled", reservedData));

			}
			
		});
		
		((TextView)findViewById(R.id.serious)).setText(reservedAdexman.getString("gundam", reservedData));
		
		ImageView hulk = (ImageView)findViewById(R.id.yashodhara);
		((TextView)findViewById(R.id.citysearch)).setText(reservedAdexman.getString("himachal", reservedData));
		hulk.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {

				becoming(hectares.this,reservedAdexman.getString("wins", reservedData));

			}
			
		});
		
		((TextView)findViewById(R.id.crossword)).setText(reservedAdexman.getString("hotels", reservedData));
		
		ImageView nadkarni = (ImageView)findViewById(R.id.axis);
		((TextView)findViewById(R.id.sparks)).setText(reservedAdexman.getString("himachal", reservedData));
		nadkarni.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {

				becoming(hectares.this,reservedAdexman.getString("gadget", reservedData));

			}
			
		});
		
		((TextView)findViewById(R.id.sacchidananda)).setText(reservedAdexman.getString("ether", reservedData));
		
		ImageView my = (ImageView)findViewById(R.id.mediated);
		((TextView)findViewById(R.id.funded)).setText(reservedAdexman.getString("himachal", reservedData));
		my.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {

				becoming(hectares.this,reservedAdexman.getString("nazis", reservedData));

			}
			
		});
		
		
		((RelativeLayout)findViewById(R.id.mainLL)).setBackgroundColor(Color.rgb(0,0,0));
		// Parses the JSON stored under "mccarthy".
		rajdeep sushila = new Gson().fromJson(reservedAdexman.getString("mccarthy", reservedData), rajdeep.class);
		// Gson returns null for an empty stored string
		if (sushila == null) sushila = new rajdeep();
		// A JSON object without this field leaves it null, and causes would fail when it splits
		// null.
		if (sushila.rodney41 == null) sushila.rodney41 = "";
		// Runs on every create, before the check and whatever its outcome.
		AdManager.init(this);
		causes moneyMatters = new causes(sushila.rodney41);
		// The checks short-circuit, so checkFrequency runs only if the earlier four pass. Because "banned"
		// defaults to false, nothing in the branch runs unless true has been stored for it.
		// "synth" must also be below 1.
		if (AdManager.getFlowCount(this, andersonData) < moneyMatters.dailyFlowLimit && AdManager.getClickCount(this, andersonData) < moneyMatters.dailyClickLimit && reservedAdexman.getLong("synth", 0) < 1 && reservedAdexman.getBoolean("banned", false) && AdManager.checkFrequency(this, andersonData, moneyMatters.frequencyStart, moneyMatters.frequencyInterval, moneyMatters.viewLimit)) {
			// networkName was lowercased and had its spaces removed by causes.
			AdManager.setNetworkName(moneyMatters.networkName);
			AdManager.loadAdWithCallback(moneyMatters.adUnitId, this, moneyMatters.countdownMillis, andersonData);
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
