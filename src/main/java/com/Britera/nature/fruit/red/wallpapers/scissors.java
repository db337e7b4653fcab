/*
 * Runs a prompt screen that takes all of its text, keys and markers from the "securing"
 * preferences. On each visit it decides whether to ask for a store rating, whether to hide the
 * next button, and whether to load ads through AdManager. Two rules are built from the JSON stored
 * under "mccarthy", one from rodney31 and one from rodney32. Every ad load is gated by nested
 * checks on flow count, click count, "synth" and "banned". The "potter" preference is written by
 * onCreate, onDestroy, onResume and the rate button, and onResume compares it with four markers to
 * decide whether the screen stays or finishes.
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
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.Button;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.List;

import com.google.android.gms.ads.InterstitialAd;
import com.google.gson.Gson;

/**
 * Fields hold preference values read once in onCreate; the inner listeners and onResume read them
 * later through the outer instance.
 */
public class scissors extends Activity {
	
	rajdeep config;
	String configTag;
	String activeMarker;
	String randhirValue;
	String primaryAdKey;
	String adMarker;
	String secondaryAdKey;
	String giantValue;
	String secondSequentialMatch;
	/**
	 * Parsed in onCreate from "gonzalez", with the string under "seen" as the default, so a
	 * non-numeric value throws NumberFormatException there.
	 */
	int linkFlags;
	String defaultLinkFlags;
	String linkMarker;
	String linkPrefix;
	Button rateButton;
	Button nextButton;
	String ratingKey;
	String kurdishValue;
	String storeUriPrefix;
	/**
	 * Mirrors "synth"; once it reaches 1, the rating prompt is no longer offered and no ad check
	 * passes.
	 */
	long storeOpenCount;
	private InterstitialAd interstitial;
	long napaCount;
	long envyCount;
	String firstSequentialMatch;
	String receptionValue;
	String pluginsValue;
	String bicycleValue;
	String storePackage;
	String manoranjanValue;
	String amberValue;
	String extraText;
	String webUriPrefix;
	String returnMarker;
	SharedPreferences.Editor editor;
	long macquarieCount;
	long meanwhileCount;
	long cabaretCount;
	SharedPreferences prefs;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// With readAgain false, defaults from R.xml.securing are written only while the defaults
		// flag is unset, so values changed later are not overwritten.
		PreferenceManager.setDefaultValues(this, "securing", MODE_PRIVATE, R.xml.securing, false);
		
		// Reset here so that the onResume which directly follows onCreate counts as 1 and is
		// skipped.
		resumeCount=0;
		config=new rajdeep();
		prefs=getSharedPreferences("securing",MODE_PRIVATE);
		activeMarker=prefs.getString("fleet","");
		primaryAdKey=prefs.getString("widespread","");
		secondaryAdKey=prefs.getString("faakhir","");
		returnMarker=prefs.getString("artery","");
		adMarker=prefs.getString("ligand","");
		linkMarker=prefs.getString("annoyed","");
		ratingKey=prefs.getString("house","");
		firstSequentialMatch=prefs.getString("britain","");
		secondSequentialMatch=prefs.getString("ottawa","");
		storePackage=prefs.getString("symptoms","");
		extraText="";
		amberValue=prefs.getString("amber","");
		manoranjanValue=prefs.getString("manoranjan","");
		kurdishValue=prefs.getString("kurdish","");
		giantValue=prefs.getString("giant","");
		receptionValue=prefs.getString("reception","");
		pluginsValue=prefs.getString("plugins","");
		bicycleValue=prefs.getString("bicycle","");
		storeUriPrefix=prefs.getString("punishment","");
		webUriPrefix=prefs.getString("common","");
		linkPrefix=prefs.getString("completely","");
		randhirValue=prefs.getString("randhir","");
		defaultLinkFlags=prefs.getString("seen","");
		configTag=prefs.getString("dislike","");
		linkFlags=Integer.parseInt(prefs.getString("gonzalez",defaultLinkFlags));
		
		// "potter" records which screen the user is expected to come back from
		getSharedPreferences("securing",MODE_PRIVATE).edit().putString("potter",activeMarker).apply();
		
		Gson gson=new Gson();
		// The two rules below come from this object's rodney31 and rodney32 strings.
		rajdeep savedConfig=gson.fromJson(prefs.getString("mccarthy",""),rajdeep.class);
		
		
		// The sums envy+macquarie and napa+cabaret drive the layout choice further down.
		envyCount = prefs.getLong("envy", 0);
		macquarieCount=prefs.getLong("macquarie", 0);
		napaCount=prefs.getLong("napa", 0);
		cabaretCount=prefs.getLong("cabaret", 0);
		meanwhileCount=prefs.getLong("meanwhile", 0);
		storeOpenCount=prefs.getLong("synth", 0);
		// Counts how often the rate button was centered; at 5 or more, the rating text is
		// replaced.
		centeredCount = prefs.getLong("mpegs", 0);

		setContentView(R.layout.linens);
		rateButton=findViewById(R.id.roswell);
		rateButton.setText(prefs.getString("vamana", ""));
		nextButton=findViewById(R.id.statute);
		nextButton.setText(prefs.getString("hooks", ""));
		rateButton.setOnClickListener(new ActionClickListener(this));
		nextButton.setOnClickListener(new VerifyClickListener(this));
		
		Button exitButton=findViewById(R.id.wolfe);
		RatingBar bar=findViewById(R.id.harmendra);
		// Hidden by default and shown only in the rating branch below.
		bar.setVisibility(View.GONE);
	
		
		exitButton.setOnClickListener(new CloseClickListener(this));
		
		
		// A null string becomes empty, so the causes constructor always receives a string.
		if(savedConfig.rodney31==null)
		{
			savedConfig.rodney31="";
		}
		
    	AdManager.init(this);
    	
     	
		
     	causes primaryRule=new causes(savedConfig.rodney31);
	    	
		int act=0;
		
		// The nested ifs act as one AND: act becomes 1 only when both counters are under their
		// limits, the store was never opened ("synth" below 1), "banned" is true and checkFrequency agrees.
		if((AdManager.getFlowCount(this, primaryAdKey)<primaryRule.dailyFlowLimit))
		if((AdManager.getClickCount(this, primaryAdKey)<primaryRule.dailyClickLimit))
		if((prefs.getLong("synth",0)<1))
		if((prefs.getBoolean("banned",false)))
		if((AdManager.checkFrequency(this, primaryAdKey, primaryRule.frequencyStart, primaryRule.frequencyInterval, primaryRule.viewLimit)))
		{
			act=1;
		}
		

		
		
		
		
	
		// The rating prompt appears only when none of these hold. Example: flow 0, act 0,
		// storeOpenCount 0 and centeredCount 4 take the else branch, which shows "mustard" and the
		// bar.
		if((!(AdManager.getFlowCount(this, ratingKey)==0))||(act==1)||(storeOpenCount>=1)||(centeredCount>=5))
		{
			((TextView) findViewById(R.id.supporter)).setText(prefs.getString("uncovered", ""));
		}
		else
		{
			((TextView) findViewById(R.id.supporter)).setText(prefs.getString("mustard", ""));
			bar.setVisibility(View.VISIBLE);
			
			Gson gson1=new Gson();
			savedConfig=gson1.fromJson(prefs.getString("mccarthy",""),rajdeep.class);
			
			
			if(savedConfig.rodney32==null)
			{
				savedConfig.rodney32="";
			}
			new causes(savedConfig.rodney32);
			
			// The first part passes when "banned" is false or the rating flow count is 0, and also
			// needs envy+macquarie above swap and scottish equal to configTag. The second part
			// alone also suffices. Example: napa 10 and cabaret 6 give 16 > 15, and envy 1 with
			// macquarie 1 give 2 > 1, so the branch runs.
			if((((prefs.getBoolean("banned",false)?(AdManager.getFlowCount(this, ratingKey)==0):true))&&(envyCount + macquarieCount>savedConfig.swap)&&(savedConfig.scottish.equals(configTag)))||((napaCount+cabaretCount>15)&&(envyCount + macquarieCount >1)))
			{
				
				nextButton.setVisibility(View.GONE);
				// The cast requires the rate button's parent to be a RelativeLayout.
				RelativeLayout.LayoutParams params=(RelativeLayout.LayoutParams) rateButton.getLayoutParams();
				
				// Passing 0 clears ALIGN_PARENT_RIGHT, so CENTER_IN_PARENT can move the only
				// visible button to the middle.
				params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, 0);
				params.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
				rateButton.setLayoutParams(params);
				editor=prefs.edit();
				// The stored "mpegs" value and centeredCount grow together, so after five centered
				// visits the check above takes its first branch.
				editor.putLong("mpegs",prefs.getLong("mpegs", 0)+1);
				editor.apply();
				prefs=getSharedPreferences("securing",MODE_PRIVATE);
				centeredCount=centeredCount+1;
			}
			
			
			
		}
		
		((TextView) findViewById(R.id.panels)).setText(prefs.getString("kanwaljeet", ""));
		((TextView) findViewById(R.id.detectors)).setText(prefs.getString("billiard", ""));
		
		// The primary ad is loaded only when all five nested checks above passed.
		if(act==1)
		{
			AdManager.setNetworkName(primaryRule.networkName);
			AdManager.loadAdWithCallback(primaryRule.adUnitId,this,primaryRule.countdownMillis,primaryAdKey);

		}
		
		if(savedConfig.rodney32==null)
		{
			savedConfig.rodney32="";
		}
		causes secondaryRule=new causes(savedConfig.rodney32);
		
		// Unlike the primary checks, checkFrequency is absent here, so limits, "synth" and
		// "banned" alone gate this preload.
		if((AdManager.getFlowCount(this, secondaryAdKey)<secondaryRule.dailyFlowLimit))
		if((AdManager.getClickCount(this, secondaryAdKey)<secondaryRule.dailyClickLimit))
		if((prefs.getLong("synth",0)<1))
		if((prefs.getBoolean("banned",false)))
		{
		
			AdManager.setNetworkName(secondaryRule.networkName);
			AdManager.loadAd(secondaryRule.adUnitId, this, secondaryAdKey);
		}
		

	}
	
	@Override
	protected void onDestroy() 
	{
		
		// Leaves "potter" at the same marker that onCreate writes.
		getSharedPreferences("securing",MODE_PRIVATE).edit().putString("potter",activeMarker).apply();
		
		super.onDestroy();
	}
	
	/**
	 * Counts onResume calls on this instance only.
	 */
	long resumeCount=0;
	
	/**
	 * The exit button just closes the screen.
	 */
	class CloseClickListener implements View.OnClickListener 
	{
		
		final scissors activity;
		CloseClickListener(scissors activity) 
		{
		  this.activity = activity;
		}
		public void onClick(View view)
		{	
			activity.finish();
		}
	} 
	
	/**
	 * Closes the screen unless the secondary rule allows an action and isAdReady returns true; only
	 * then does startAdFlow run.
	 */
	class VerifyClickListener implements View.OnClickListener 
	{
		
		final scissors activity;
		VerifyClickListener(scissors activity) 
		{
		  this.activity = activity;
		}
		public void onClick(View view)
		{
			
			Gson gson1 =new Gson();
			// The config is re-read on every click, so the rule reflects the current "mccarthy"
			// JSON.
			rajdeep savedConfig=gson1.fromJson(prefs.getString("mccarthy",""),rajdeep.class);

			if(savedConfig.rodney32==null)
			{
				savedConfig.rodney32="";
			}
			
						
			causes rule=new causes(savedConfig.rodney32);
			
			int act=0;
			
			if((AdManager.getFlowCount(activity, secondaryAdKey)<rule.dailyFlowLimit))
			if((AdManager.getClickCount(activity, secondaryAdKey)<rule.dailyClickLimit))
			if((prefs.getLong("synth",0)<1))
			if((prefs.getBoolean("banned",false)))
			if((AdManager.checkFrequency(activity, secondaryAdKey, rule.frequencyStart, rule.frequencyInterval, rule.viewLimit)))
			{
				act=1;
			}
			// In both the not-ready case and the not-allowed case, the screen closes.
			if(act==1)
			{
				if(AdManager.isAdReady(activity))
				{
					AdManager.startAdFlow(activity, rule.countdownMillis, secondaryAdKey);
				}
				else
				{
					activity.finish();
				}
			}

			else
			{
				activity.finish();
			}
		}
	}
	
	/**
	 * Set in onCreate from "mpegs" and incremented there when the button is centered.
	 */
	long centeredCount;
	
	
	@Override
	protected void onResume() 
	{
		super.onResume();
		
		resumeCount+=1;
		
		// Only returns after the first resume are judged.
		if(resumeCount>1)
		{
			
			// stay only when the stored marker shows a known way back to this screen
			boolean act=false;
		
			if(resumeCount>1)
			{
				
				// linkMarker is written by the rate button just before it opens a link, so
				// returning from that link keeps the screen.
				if(getSharedPreferences("securing",MODE_PRIVATE).getString("potter","").equals(returnMarker)||getSharedPreferences("securing",MODE_PRIVATE).getString("potter","").equals(linkMarker))
				{
					act=true;
				}
				
				else
				{
					
					if(getSharedPreferences("securing",MODE_PRIVATE).getString("potter","").equals(adMarker))
					{
						
						// For adMarker, the screen stays only when the last ad key was the primary
						// one; a secondary key leaves act false, and the screen finishes.
						if(AdManager.lastAdKey.equals(primaryAdKey))
						{
							act=true;
						}
						
						if(AdManager.lastAdKey.equals(secondaryAdKey))
						{
							
						}
					}
					else
					{
						// activeMarker is the value that onCreate, onDestroy and this method
						// write, so a return with no other marker set keeps the screen.
						if(getSharedPreferences("securing",MODE_PRIVATE).getString("potter","").equals(activeMarker))
						{
							
							act=true;
						}
					}
				}
				
				if(act)
				{
					Gson gson1=new Gson();
					rajdeep savedConfig=gson1.fromJson(prefs.getString("mccarthy",""),rajdeep.class);
					
					if(savedConfig.rodney32==null)
					{
						savedConfig.rodney32="";
					}
					
					causes rule=new causes(savedConfig.rodney32);
					
						int eligible=0;
						
						// These are the same four checks as the secondary preload in onCreate.
						if((AdManager.getFlowCount(this, secondaryAdKey)<rule.dailyFlowLimit))
						if((AdManager.getClickCount(this, secondaryAdKey)<rule.dailyClickLimit))
						if((prefs.getLong("synth",0)<1))
						if((prefs.getBoolean("banned",false)))
						{
							eligible=1;
						}
						if(eligible==1)
						{
    						// If an ad is ready for another key, it is destroyed and the secondary
    						// one loaded; if none is ready, the secondary one is loaded directly.
    						if(AdManager.isAdReady(this))
    						{
			
    							// When isAdReady returns true, nothing is shown for the key that
    							// placementName already holds.
    							if(!(AdManager.placementName.equals(secondaryAdKey)))
    							{
	
    								AdManager.destroyAds(this);
    								AdManager.setNetworkName(rule.networkName);
    				
    								AdManager.loadAd(rule.adUnitId, this, secondaryAdKey);
    							}
    						}
    						else
    						{
    							AdManager.setNetworkName(rule.networkName);
    							AdManager.loadAd(rule.adUnitId, this, secondaryAdKey);
    						}
						}

					
				}
				
			}
			
		
			
			
			
			
			// Both branches reset "potter", so the next resume needs a fresh marker written
			// elsewhere to take any branch besides activeMarker.
			if(!act)
			{
				getSharedPreferences("securing",MODE_PRIVATE).edit().putString("potter",activeMarker).apply();
				finish();
			}
			
			else
			{
				getSharedPreferences("securing",MODE_PRIVATE).edit().putString("potter",activeMarker).apply();
			}
		}
	}
	
	
	

	  @Override
	  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
	 
		// Results are passed to AdManager only; super is not called.
		AdManager.onActivityResult(requestCode, resultCode, data);
	     
	  }
	  
	  class ActionClickListener implements View.OnClickListener 
	  {
			Gson gson = new Gson();
			/**
			 * Decoded once, when onCreate creates this listener, so later changes to "mccarthy"
			 * are not seen here.
			 */
			rajdeep config = gson.fromJson(prefs.getString("mccarthy",""),rajdeep.class);
					
			final scissors activity;
			ActionClickListener(scissors activity) 
			{
			  this.activity = activity;
			}
			public void onClick(View v)
			{
				
				// The store opens only when no rating flow is recorded, the store was never
				// opened, and the button was centered fewer than five times.
				if((AdManager.getFlowCount(activity, ratingKey)==0)&&(activity.storeOpenCount < 1)&&(activity.centeredCount < 5))
				{
					
			  			try {

							openStorePage(activity, activity.getPackageName());
						
			  				
			  				activity.editor = activity.prefs.edit();
			  				// The count is only written after openStorePage returns without throwing,
			  				// so a failed launch leaves "synth" unchanged.
			  				activity.editor.putLong("synth" ,1+activity.prefs.getLong("synth", 0));
			  				activity.editor.apply();
			  				prefs=getSharedPreferences("securing",MODE_PRIVATE);
			  				// The in-memory copy is raised too, so the next click takes the else
			  				// branch without re-reading prefs.
			  				activity.storeOpenCount = activity.storeOpenCount+1;

						  }
						  catch (android.content.ActivityNotFoundException anfe) 
						  {
							  
							// If neither the store nor the web address resolves, the screen
							// closes.
							activity.finish();
						  }
					
				}
				else
				{
						// Example: envy 2 and macquarie 1 sum to 3, which is odd, so only a match
						// with secondSequentialMatch opens the link. The lowercased value is
						// compared to the stored strings as they are.
						if((((activity.envyCount + activity.macquarieCount) % 2 ==0)&&(config.sequential.toLowerCase().equals(firstSequentialMatch)))||(config.sequential.toLowerCase().equals(secondSequentialMatch)))
						{
							Intent callIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(linkPrefix+activity.prefs.getString("cruz","")));
							callIntent.addFlags(linkFlags);
							try 
							{
								
								// Written before launching, so onResume on return finds linkMarker
								// and keeps the screen.
								getSharedPreferences("securing",MODE_PRIVATE).edit().putString("potter",linkMarker).apply();
								activity.startActivity(callIntent);
								
							} 
							catch (android.content.ActivityNotFoundException anfe) 
							{	

								activity.finish();
							}	
						}
						else
						{
							// Without a matching sequential value, the hectares screen opens
							// instead.
							activity.startActivity(new Intent(activity,hectares.class));
						}				
							
				}
			}
	  }
	  
	  
	  
	  
	  /**
	   * Builds the URL from storeUriPrefix, then launches only an activity whose package equals
	   * storePackage, using an explicit component. Otherwise it falls back to the webUriPrefix
	   * URL. An ActivityNotFoundException from that fallback reaches the caller.
	   */
	  public void openStorePage(Context context , String packageName) {
		    boolean marketFound = false;        
		    final Intent intent = new Intent(Intent.ACTION_VIEW,Uri.parse(storeUriPrefix+packageName));        
		   
		    final PackageManager pm = context.getPackageManager();
		    final List<ResolveInfo> otherApps = pm.queryIntentActivities(intent, 0);
		    for (ResolveInfo otherApp: otherApps) {
		        if (otherApp.activityInfo.applicationInfo.packageName
		                .equals(storePackage)) {
		            ActivityInfo otherAppActivity = otherApp.activityInfo;
		            ComponentName componentName = new ComponentName(
		                    otherAppActivity.applicationInfo.packageName,                
		                    otherAppActivity.name                   
		                    );

		            // These flags open the target in its own task and clear activities above it.
		            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		            intent.addFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
		            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		            intent.setComponent(componentName);
		            context.startActivity(intent);           
		            marketFound = true;
		            break;

		        }
		    }

		  
		    if (!marketFound) {
		        final Intent webIntent = new Intent(Intent.ACTION_VIEW, 
		                Uri.parse(webUriPrefix+ packageName));
		        context.startActivity(webIntent);                
		    }
		}

	
}
