/*
 * Turns a 16-pad grid into a sample player: onCreate finds the pads by ids "ii1" to "ii16",
 * registers this activity as their click listener, and loads sixteen raw clips into one SoundPool.
 * It keeps each returned sound ID in its own int field. onClick maps the clicked pad's id to one
 * of those fields and plays that clip once at full volume. Pressing back stops streams and
 * releases the pool, and onDestroy releases it again. onCreate must finish before any click,
 * because onClick reads the pool and IDs it sets.
 */
package com.fentavel.pad.machine.beat.maker;

import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageButton;

public class Main3Activity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Filled in onCreate, with index i holding the view whose id is "ii" + (i + 1); it is only
     * read while wiring listeners.
     */
    ImageButton [] buttons;
    /**
     * Shared by every method here: loaded in onCreate, played in onClick, and released in
     * onBackPressed and onDestroy.
     */
    private SoundPool drakePool;
    /**
     * This and the other plain int fields hold sound IDs from SoundPool.load; which clip each one
     * holds is set by the load calls in onCreate.
     */
    private int five;
    private int six;
    private int eight;
    private int nine;
    /**
     * Most streams this pool plays at once; a thirteenth play stops an existing stream.
     */
    private final int NR_OF_SIMULTANEOUS_SOUNDS = 12;
    private final float LEFT_VOLUME = 1.0f;
    private final float RIGHT_VOLUME = 1.0f;
    /**
     * 0 plays a clip once, with no repeats.
     */
    private final int NO_LOOP = 0;
    private final int PRIORITY = 0;
    private final float NORMAL_PLAY_RATE = 1.0f;
    private int one;
    private int thirt;
    private int fort;
    private int fift;
    private int sixt;
    private int seven;
    private int ten;
    private int ele;
    private int twel;
    private int two;
    private int three;
    private int four;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main3);




        buttons = new ImageButton[16];
        // For i = 0 the name is "ii1" and for i = 15 it is "ii16". If the layout lacks a name,
        // getIdentifier returns 0, findViewById gives null, and setOnClickListener throws.
        for(int i=0;i<buttons.length;i++){
            String buttonID="ii"+(i+1);
            int resID=getResources().getIdentifier(buttonID, "id", getPackageName());
            buttons[i]= findViewById(resID);
            buttons[i].setOnClickListener(this);

        }

        //// SOUND STUFF
        drakePool = new SoundPool(NR_OF_SIMULTANEOUS_SOUNDS, AudioManager.STREAM_MUSIC, 0);

        // load returns at once and decodes in the background, so a tap that comes before decoding
        // ends may play nothing.
        one = drakePool.load(getApplicationContext(), R.raw.a1, 1);
        two = drakePool.load(getApplicationContext(), R.raw.a2, 1);
        three = drakePool.load(getApplicationContext(), R.raw.a3, 1);
        four = drakePool.load(getApplicationContext(), R.raw.a4, 1);
        five = drakePool.load(getApplicationContext(), R.raw.a5, 1);
        six = drakePool.load(getApplicationContext(), R.raw.a6, 1);
        // Fields eight and nine take a7 and a8, and seven takes a16. So pad ii7 plays a16, and
        // pads ii8 to ii16 play a7 to a15.
        eight = drakePool.load(getApplicationContext(), R.raw.a7, 1);
        nine = drakePool.load(getApplicationContext(), R.raw.a8, 1);
        ten = drakePool.load(getApplicationContext(), R.raw.a9, 1);
        ele = drakePool.load(getApplicationContext(), R.raw.a10, 1);
        twel = drakePool.load(getApplicationContext(), R.raw.a11, 1);
        thirt = drakePool.load(getApplicationContext(), R.raw.a12, 1);
        fort = drakePool.load(getApplicationContext(), R.raw.a13, 1);
        fift = drakePool.load(getApplicationContext(), R.raw.a14, 1);
        sixt = drakePool.load(getApplicationContext(), R.raw.a15, 1);
        seven = drakePool.load(getApplicationContext(), R.raw.a16, 1);


    }


    @Override
    public void onClick(View v) {


        // Ids not listed below fall through the switch and play nothing.
        switch (v.getId()) {

            case R.id.ii1:
                // The stream ID that play returns is discarded, so a single tap's sound cannot
                // later be stopped by ID.
                drakePool.play(one, LEFT_VOLUME, RIGHT_VOLUME, PRIORITY, NO_LOOP, NORMAL_PLAY_RATE);
                break;

            case R.id.ii2:
                drakePool.play(two, LEFT_VOLUME, RIGHT_VOLUME, PRIORITY, NO_LOOP, NORMAL_PLAY_RATE);
                break;

            case R.id.ii3:
                drakePool.play(three, LEFT_VOLUME, RIGHT_VOLUME, PRIORITY, NO_LOOP, NORMAL_PLAY_RATE);
                break;

            case R.id.ii4:
                drakePool.play(four, LEFT_VOLUME, RIGHT_VOLUME, PRIORITY, NO_LOOP, NORMAL_PLAY_RATE);
                break;

            case R.id.ii5:
                drakePool.play(five, LEFT_VOLUME, RIGHT_VOLUME, PRIORITY, NO_LOOP, NORMAL_PLAY_RATE);
                break;

            case R.id.ii6:
                drakePool.play(six, LEFT_VOLUME, RIGHT_VOLUME, PRIORITY, NO_LOOP, NORMAL_PLAY_RATE);
                break;

            case R.id.ii7:
                drakePool.play(seven, LEFT_VOLUME, RIGHT_VOLUME, PRIORITY, NO_LOOP, NORMAL_PLAY_RATE);
                break;

            case R.id.ii8:
                drakePool.play(eight, LEFT_VOLUME, RIGHT_VOLUME, PRIORITY, NO_LOOP, NORMAL_PLAY_RATE);
                break;

            case R.id.ii9:
                drakePool.play(nine, LEFT_VOLUME, RIGHT_VOLUME, PRIORITY, NO_LOOP, NORMAL_PLAY_RATE);
                break;

            case R.id.ii10:
                drakePool.play(ten, LEFT_VOLUME, RIGHT_VOLUME, PRIORITY, NO_LOOP, NORMAL_PLAY_RATE);
                break;

            case R.id.ii11:
                drakePool.play(ele, LEFT_VOLUME, RIGHT_VOLUME, PRIORITY, NO_LOOP, NORMAL_PLAY_RATE);
                break;

            case R.id.ii12:
                drakePool.play(twel, LEFT_VOLUME, RIGHT_VOLUME, PRIORITY, NO_LOOP, NORMAL_PLAY_RATE);
                break;

            case R.id.ii13:
                drakePool.play(thirt, LEFT_VOLUME, RIGHT_VOLUME, PRIORITY, NO_LOOP, NORMAL_PLAY_RATE);
                break;

            case R.id.ii14:
                drakePool.play(fort, LEFT_VOLUME, RIGHT_VOLUME, PRIORITY, NO_LOOP, NORMAL_PLAY_RATE);
                break;

            case R.id.ii15:
                drakePool.play(fift, LEFT_VOLUME, RIGHT_VOLUME, PRIORITY, NO_LOOP, NORMAL_PLAY_RATE);
                break;

            case R.id.ii16:
                drakePool.play(sixt, LEFT_VOLUME, RIGHT_VOLUME, PRIORITY, NO_LOOP, NORMAL_PLAY_RATE);
                break;

        }
    }

    @Override
    public void onBackPressed() {
        // Passes the integers 0 to 15 to stop, which takes stream IDs from play.
        for (int i = 0; i <= 15 ; i++) {
            drakePool.stop(i);

        }
        // The pool is released here, and onDestroy then calls release on the same pool.
        drakePool.release();

        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        drakePool.release();
        super.onDestroy();
    }
}
