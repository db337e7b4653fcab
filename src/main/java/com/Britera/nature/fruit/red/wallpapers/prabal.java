/*
 * Full-screen screen with no title that shows one centred white line of text from the "organizing"
 * extra. If the "chakrapani" extra is positive, it closes itself after that many milliseconds,
 * returning RESULT_OK with an extra whose key comes from stored "casa". It also copies the stored
 * "artery" value to "potter".
 */
package com.Britera.nature.fruit.red.wallpapers;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.TypedValue;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.RelativeLayout.LayoutParams;
import android.widget.TextView;

public class prabal extends Activity {
	Bundle extras;
	long countdownMillis;
	String message, resultKey;
	
	SharedPreferences prefs;
	CountDownTimer countdown;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		extras = getIntent().getExtras();

		if (extras == null) {

			countdownMillis = 0;
			message= "";
		} else {

			// A missing "chakrapani" key gives 0, which turns the timed close off.
			countdownMillis = extras.getLong("chakrapani");
			message= extras.getString("organizing");		
		}


		prefs = getSharedPreferences("securing", MODE_PRIVATE);
		resultKey = prefs.getString("casa", "");
		prefs.edit().putString("potter", prefs.getString("artery", "")).apply();


		// Both window changes come before setContentView, because requesting a window feature
		// after content is set throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);


		RelativeLayout rl = new RelativeLayout(this);
		TextView tv = new TextView(this);
		rl.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		tv.setText(message);
		tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
		tv.setTextColor(Color.WHITE);
		RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		lp.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
		rl.addView(tv, lp);
		setContentView(rl);

		if (countdownMillis > 0) {

			// The tick interval equals the total, so the ticks do nothing useful; with 3000 the
			// screen closes after about 3 seconds. A value of 0 or less keeps the screen open
			// until the user leaves.
			countdown = new CountDownTimer(countdownMillis, countdownMillis) {


				public void onTick(long millisUntilFinished) {
				}


				public void onFinish() {

					Intent returnIntent = new Intent();
					// Only the key carries meaning here, since the value is always empty.
					returnIntent.putExtra(resultKey, "");
					setResult(RESULT_OK, returnIntent);     
					finish();
				}

			}.start();

		}
	}

	@Override
	protected void onDestroy() {
		// The timer ends with this screen, so it never finishes a destroyed one; after a rotation
		// onCreate starts a new one.
		if (countdown != null) countdown.cancel();

		super.onDestroy();
	}

	@Override
	protected void onResume() {

		super.onResume();
	}

}
