/*
 * Shows a pentatonic keyboard of fifteen note buttons, plays sampled notes through a SoundPool and
 * hosts an AdMob banner. Two shared fields drive everything: scale, set by the radio group, and
 * note, the key in semitones above C2, set by the spinner. Either listener rebuilds the button
 * labels from the scaleNames row at note plus 0 or 12. Play_string turns a button's tag into a
 * semitone through the chosen interval table, then plays the sample at that semitone plus note.
 * All samples are loaded once in onCreate, and the pool is released in onDestroy.
 */
package com.calnenor.pentatonicsounds;

import android.app.Activity;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.Spinner;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

public class PentatonicSoundsActivity extends Activity {
	private AdView adView;
	  private static final String AD_UNIT_ID = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX";
	  String  tuning;
	SoundPool soundPool;
	String name;
	/**
	 * SoundPool sample IDs indexed by semitones above C2; onCreate fills indices 0 to 47 (C2
	 * through B5) and the remaining entries stay -1.
	 */
	private int[] audios={-1,-1, -1, -1, -1, -1,-1, -1, -1, -1, -1, -1,-1, -1, -1, -1, -1, -1,-1, -1, -1, -1, -1, -1,-1, -1, -1, -1, -1, -1,-1, -1, -1, -1, -1, -1,-1, -1, -1, -1, -1, -1,-1, -1, -1, -1, -1, -1,-1, -1, -1, -1, -1, -1};
	boolean loaded = false;
	int mStreamId=0;
	/**
	 * Stream IDs returned by play, stored at the interval index of the note that was played.
	 */
	int mStream[]=new int[58];
	String scaleNames[];
	Button[] btns_string ;
	String[] notas ;
	String type_format;
	/**
	 * Semitone offsets of each scale degree, repeating every 12 across four octaves; a button's
	 * tag indexes this table, so tag 3 gives 7.
	 */
	int[] mayorPentatonic={0,2,4,7,9,12,14,16,19,21,24,26,28,31,33,36,38,40,43,45}; //Gama Mayor pentatonica
	int[] minorPentatonic={0,3,5,7,10,12,15,17,19,22,24,27,29,31,34,36,39,41,43,46}; //Gama Menor pentatonica
	Integer notePlay;
	/**
	 * Also serves as the row into scaleNames and the shift added in Play_string; the spinner
	 * position overwrites it.
	 */
	int note  = 0; // Nota C2 por defecto
	/**
	 * 0 selects mayorPentatonic and the major label rows, 1 selects minorPentatonic and the minor
	 * rows.
	 */
	int scale = 0; //Gama Mayor pentatonica por defecto
  @Override      
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
         
        setContentView(R.layout.activity_main);
        
        
        RadioGroup rg = (RadioGroup) findViewById(R.id.radioGroup1);
        // This callback reads scaleNames and btns_string, which are assigned further down, so it
        // relies on not firing before onCreate has set them.
        rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
          Integer rowOffset;
          
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Any id other than the two radio buttons leaves scale unchanged.
                switch (checkedId) {
                case R.id.rMayor:
                scale=0;
                break;
                case R.id.rMinor:
                scale=1;
                }
               
                // Minor label rows sit 12 after the major ones, one row per spinner position, so
                // the row read is note plus 0 or plus 12.
                if (scale==0){
                rowOffset=0;
                }
                else {
                rowOffset=12;
                }
                notas = scaleNames[note+rowOffset].split("-");
    			// Each group of five buttons gets the same five names, so button i shows notas[i %
    			// 5]; a row with fewer than five dash-separated names would throw here.
    			btns_string[0].setText(notas[0]);
    			btns_string[1].setText(notas[1]);
    			btns_string[2].setText(notas[2]);
    			btns_string[3].setText(notas[3]);
    			btns_string[4].setText(notas[4]);
    			btns_string[5].setText(notas[0]);
    			btns_string[6].setText(notas[1]);
    			btns_string[7].setText(notas[2]);
    			btns_string[8].setText(notas[3]);
    			btns_string[9].setText(notas[4]);
    			btns_string[10].setText(notas[0]);
    			btns_string[11].setText(notas[1]);
    			btns_string[12].setText(notas[2]);
    			btns_string[13].setText(notas[3]);
    			btns_string[14].setText(notas[4]);
            }
        });
     
   // Get the array of scales
   		scaleNames=getResources().getStringArray(R.array.notas);
      		
    // build a reference Button component for all 15 standard frets
			// the five scale notes repeat across three groups of five buttons
    		btns_string = new Button[21];
    		btns_string[0]=(Button) findViewById(R.id.box_1);
    		btns_string[1]=(Button) findViewById(R.id.box_2);
    		btns_string[2]=(Button) findViewById(R.id.box_3);
    		btns_string[3]=(Button) findViewById(R.id.box_4);
			btns_string[4]=(Button) findViewById(R.id.box_5);
			btns_string[5]=(Button) findViewById(R.id.box_6);
			btns_string[6]=(Button) findViewById(R.id.box_7);
			btns_string[7]=(Button) findViewById(R.id.box_8);
			btns_string[8]=(Button) findViewById(R.id.box_9);
			btns_string[9]=(Button) findViewById(R.id.box_10);
			btns_string[10]=(Button) findViewById(R.id.box_11);
			btns_string[11]=(Button) findViewById(R.id.box_12);
			btns_string[12]=(Button) findViewById(R.id.box_13);
			btns_string[13]=(Button) findViewById(R.id.box_14);
			btns_string[14]=(Button) findViewById(R.id.box_15);
			
			
  	    // Up to 47 streams may sound at once, all on the music stream.
  	    soundPool = new SoundPool(47, AudioManager.STREAM_MUSIC, 0);
	    soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
			@Override
			public void onLoadComplete(SoundPool soundPool, int sampleId,
					int status) {
				loaded = true;
			}
		});
			
	 //listener for the spinner
     Spinner spinner1 = (Spinner) findViewById(R.id.spinner1);
     spinner1.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
    	 Integer rowOffset;
		@Override
		public void onItemSelected(AdapterView<?> parentView, View selectedItemView, 
				int position, long id) {
    		 int note_offset=0;
    		// The selected position becomes the key in semitones, so position 2 shifts every
    		// played note up two semitones.
    		note_offset=parentView.getSelectedItemPosition();
    		tuning= parentView.getSelectedItem().toString().split("-")[0]+" tuning";
    		
    	    if (scale==0){
            rowOffset=0;
            }
            else {
            rowOffset=12;
            }
    	    // Stored before relabelling so that later radio changes and Play_string use the same
    	    // key.
    	    note=note_offset;
		notas = scaleNames[note_offset+rowOffset].split("-");
		btns_string[0].setText(notas[0]);
		btns_string[1].setText(notas[1]);
		btns_string[2].setText(notas[2]);
		btns_string[3].setText(notas[3]);
		btns_string[4].setText(notas[4]);
		btns_string[5].setText(notas[0]);
		btns_string[6].setText(notas[1]);
		btns_string[7].setText(notas[2]);
		btns_string[8].setText(notas[3]);
		btns_string[9].setText(notas[4]);
		btns_string[10].setText(notas[0]);
		btns_string[11].setText(notas[1]);
		btns_string[12].setText(notas[2]);
		btns_string[13].setText(notas[3]);
		btns_string[14].setText(notas[4]);
		}
     
     @Override
     public void onNothingSelected(AdapterView<?> parentView) {
     }
     });//end spinner.setOnItemSelectedListener
     			
	// Loads run asynchronously and each call returns its ID at once; until a sample finishes
	// loading, play on its ID gives no sound.
	audios[0] = soundPool.load(this, R.raw.note_c2, 1); 
	audios[1] = soundPool.load(this, R.raw.note_csharp2, 1);
	audios[2] = soundPool.load(this, R.raw.note_d2, 1);
	audios[3] = soundPool.load(this, R.raw.note_dsharp2, 1);
	audios[4] = soundPool.load(this, R.raw.note_e2, 1);
 	audios[5] = soundPool.load(this, R.raw.note_f2, 1);
	audios[6] = soundPool.load(this, R.raw.note_fsharp2, 1);
	audios[7] = soundPool.load(this, R.raw.note_g2, 1);
	audios[8] = soundPool.load(this, R.raw.note_gsharp2, 1);
	audios[9] = soundPool.load(this, R.raw.note_a2, 1);
	audios[10] = soundPool.load(this, R.raw.note_asharp2, 1);
	audios[11] = soundPool.load(this, R.raw.note_b2, 1);
	audios[12] = soundPool.load(this, R.raw.note_c3, 1); 
	audios[13] = soundPool.load(this, R.raw.note_csharp3, 1);
	audios[14] = soundPool.load(this, R.raw.note_d3, 1);
	audios[15] = soundPool.load(this, R.raw.note_dsharp3, 1);
	audios[16] = soundPool.load(this, R.raw.note_e3, 1);
 	audios[17] = soundPool.load(this, R.raw.note_f3, 1);
	audios[18] = soundPool.load(this, R.raw.note_fsharp3, 1);
	audios[19] = soundPool.load(this, R.raw.note_g3, 1);
	audios[20] = soundPool.load(this, R.raw.note_gsharp3, 1);
	audios[21] = soundPool.load(this, R.raw.note_a3, 1);
	audios[22] = soundPool.load(this, R.raw.note_asharp3, 1);
	audios[23] = soundPool.load(this, R.raw.note_b3, 1);
	audios[24] = soundPool.load(this, R.raw.note_c4, 1); 
	audios[25] = soundPool.load(this, R.raw.note_csharp4, 1);
	audios[26] = soundPool.load(this, R.raw.note_d4, 1);
	audios[27] = soundPool.load(this, R.raw.note_dsharp4, 1);
	audios[28] = soundPool.load(this, R.raw.note_e4, 1);
 	audios[29] = soundPool.load(this, R.raw.note_f4, 1);
	audios[30] = soundPool.load(this, R.raw.note_fsharp4, 1);
	audios[31] = soundPool.load(this, R.raw.note_g4, 1);
	audios[32] = soundPool.load(this, R.raw.note_gsharp4, 1);
	audios[33] = soundPool.load(this, R.raw.note_a4, 1);
	audios[34] = soundPool.load(this, R.raw.note_asharp4, 1);
	audios[35] = soundPool.load(this, R.raw.note_b4, 1);
	audios[36] = soundPool.load(this, R.raw.note_c5, 1); 
	audios[37] = soundPool.load(this, R.raw.note_csharp5, 1);
	audios[38] = soundPool.load(this, R.raw.note_d5, 1);
	audios[39] = soundPool.load(this, R.raw.note_dsharp5, 1);
	audios[40] = soundPool.load(this, R.raw.note_e5, 1);
 	audios[41] = soundPool.load(this, R.raw.note_f5, 1);
	audios[42] = soundPool.load(this, R.raw.note_fsharp5, 1);
	audios[43] = soundPool.load(this, R.raw.note_g5, 1);
	audios[44] = soundPool.load(this, R.raw.note_gsharp5, 1);
	audios[45] = soundPool.load(this, R.raw.note_a5, 1);
	audios[46] = soundPool.load(this, R.raw.note_asharp5, 1);
	audios[47] = soundPool.load(this, R.raw.note_b5, 1);
	
	
	// Lets the hardware volume keys adjust the music stream that the samples play on.
	setVolumeControlStream(AudioManager.STREAM_MUSIC);
	//AdMob banner
	 adView = new AdView(this);
	    adView.setAdSize(AdSize.BANNER);
	    adView.setAdUnitId(AD_UNIT_ID);
	    LinearLayout layout = (LinearLayout) findViewById(R.id.addLayout);
	    layout.addView(adView);
	    // The emulator and the listed test device receive test ads rather than live ones.
	    AdRequest adRequest = new AdRequest.Builder()
	    .addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
	    .addTestDevice("TEST_DEVICE_ID")
	    .build();
	    adView.loadAd(adRequest);
	}
	
	        
	/**
	 * Click handler for the note buttons; the button's tag is a position in the interval table.
	 * For example, tag 3 in major gives notePlay 7, and with note 2 it plays audios[9], the A2
	 * sample.
	 */
	public void Play_string(View v) {
		  // A missing or non-numeric tag makes this line throw.
		  Integer position = Integer.parseInt(v.getTag().toString());
		if(scale==0){
			notePlay=mayorPentatonic[position];
		  }
		else {
			notePlay=minorPentatonic[position];
		}
		 // Full volume on both channels, priority 1, no loop, normal playback rate.
		 mStream[notePlay] = soundPool.play(audios[notePlay+note], 1f,
				 1f, 1, 0, 1f); 
	}
	
	@Override
	  public void onResume() {
	    super.onResume();
	    if (adView != null) {
	      adView.resume();
	    }
	  }

	  @Override
	  public void onPause() {
	    // The banner is paused before the superclass pause runs.
	    if (adView != null) {
	      adView.pause();
	    }
	    super.onPause();
	  }

	  @Override
	  public void onDestroy() {
	    if (adView != null) {
	      adView.destroy();
	    } 
	    // Frees every loaded sample; the pool cannot be used after this point.
	    soundPool.release();
	    super.onDestroy();
	  } 
}
