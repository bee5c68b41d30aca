/*
 * Runs a single screen where letter buttons build up a text. The text is shown in two views, one
 * with a custom font, and further buttons add spaces, erase, clear, or open a web search for it.
 * onCreate fills the display metrics, picks text scale factors from the screen density, then sizes
 * and styles the keyboard and both views from those numbers, so the metrics and scales must be set
 * before the styling methods run. The typed field holds the accumulated text; every handler
 * changes it and then redraws through appendText. A music track plays from creation until
 * onDestroy releases it.
 */
package com.pelrorel.hechizosminecraft;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.purplebrain.adbuddiz.sdk.AdBuddiz;

public class MainActivity extends Activity {

    //escala
    public double titleTextScale;
    /**
     * These scales are fractions of metrics.heightPixels passed to setTextSize. They stay 0 until
     * scaleForDensity runs.
     */
    public double buttonTextScale;
    public double specialButtonTextScale;

    /**
     * Empty until onCreate fills it from the default display. scaleForDensity, styleButtons and
     * styleTitleViews all read it, so calling them earlier falls to the default case and gives
     * buttons of size 0.
     */
    public DisplayMetrics metrics=new DisplayMetrics();

    public int si=0;
    public int sj=0;


    /**
     * The text built so far. Handlers change it, and appendText redraws both views from it.
     */
    public String typed="";

    // text scale factors per screen density
    public void scaleForDensity(){
        // A density not listed here takes the xxhdpi scales. This must run after metrics is filled.
        switch(metrics.densityDpi) {
            // For example, an ldpi screen 320 pixels high gets a title size of 320*0.11 = 35.2 and
            // letters of 320*0.05 = 16.
            case DisplayMetrics.DENSITY_LOW://ldpi
                titleTextScale=0.11;
                buttonTextScale=0.05;
                specialButtonTextScale=0.055;
                break;

            case DisplayMetrics.DENSITY_MEDIUM://mdpi
                titleTextScale=0.09;
                buttonTextScale=0.041;
                specialButtonTextScale=0.035;
                break;
            case DisplayMetrics.DENSITY_TV://tvdpi
                titleTextScale=0.07;
                buttonTextScale=0.03;
                specialButtonTextScale=0.025;
                break;
            case DisplayMetrics.DENSITY_HIGH://hdpi
                titleTextScale=0.06;
                buttonTextScale=0.025;
                specialButtonTextScale=0.02;
                break;
            // 280 and 400 dpi sit between the named buckets and get their own values instead of
            // falling to the default.
            case DisplayMetrics.DENSITY_280:
                titleTextScale=0.045;
                buttonTextScale=0.025;
                specialButtonTextScale=0.02;
                break;
            case DisplayMetrics.DENSITY_XHIGH://xhdpi
                titleTextScale=0.03;
                buttonTextScale=0.019;
                specialButtonTextScale=0.014;
                break;
            case DisplayMetrics.DENSITY_400:
                titleTextScale=0.03;
                buttonTextScale=0.02;
                specialButtonTextScale=0.015;
                break;
            // For example, a 560 dpi screen 1920 pixels high gives the title 1920*0.006 = 11.52
            // and letters 1920*0.014 = 26.88.
            case DisplayMetrics.DENSITY_560:
                titleTextScale=0.006;
                buttonTextScale=0.014;
                specialButtonTextScale=0.009;
                break;
            default:
            case DisplayMetrics.DENSITY_XXHIGH://xxhdpi
                titleTextScale=0.03;
                buttonTextScale=0.016;
                specialButtonTextScale=0.008;
                break;
            // Only exactly 640 dpi lands here. Placing this case after default does not change
            // which case a value selects.
            case DisplayMetrics.DENSITY_XXXHIGH://xxxhdpi
                titleTextScale=0.01;
                buttonTextScale=0.011;
                specialButtonTextScale=0.01;
                break;
        }
    }


    /**
     * Holds the only reference to the track, so onDestroy can release it.
     */
    public MediaPlayer player;

    /**
     * Starts the track on every onCreate. onDestroy releases it.
     */
    private void playLevelMusic() { player=MediaPlayer.create(this,R.raw.level); player.start(); }

    /**
     * Appends text to typed and redraws both views with the full string, so other handlers call
     * appendText("") to repaint after changing typed. The custom font is loaded from assets and
     * set again on every call.
     */
    public void appendText(String text){

        Typeface galFont = Typeface.createFromAsset(getAssets(), "gal.ttf");
        // load the text
        typed= typed+ text;
        // set the text
        TextView gal = (TextView) findViewById(R.id.Galactico);
        TextView esp = (TextView) findViewById(R.id.Espanol);
        gal.setTypeface(galFont);
        gal.setText(typed);
        esp.setText(typed);
    }


    /**
     * Shows an ad first, then empties typed and repaints both views through appendText("").
     */
    public void clear(View v) {
        AdBuddiz.showAd(this);
        typed="";
        appendText("");
    }

    /**
     * Appends two spaces, so one erase leaves one of them behind.
     */
    public void espacio(View v) {
        appendText("  ");
    }

    /**
     * Removes only the last character, so "ab" becomes "a". With empty text nothing happens, which
     * avoids deleteCharAt(-1) throwing StringIndexOutOfBoundsException.
     */
    public void borra(View v) {
        if(typed.length()!=0){//there is text in typing view

            //Typing screen
            StringBuilder stb = new StringBuilder(typed);
            stb.deleteCharAt(typed.length() - 1);
            typed = stb.toString();
            appendText("");
        }
    }

    /**
     * Shows an ad, then opens a viewer for a web search with typed appended to the query string.
     * typed itself is left unchanged.
     */
    public void search(View v) {
        AdBuddiz.showAd(this);
        //Allow internet search.
        String url = "https://www.google.com/search?q="+typed;
        Intent i = new Intent(Intent.ACTION_VIEW);
        i.setData(Uri.parse(url));
        startActivity(i);
    }

    /**
     * Handler for every letter button: the button's own label is the text appended, so the
     * layout's labels decide what gets typed.
     */
    public void letra(View v){
        Button b=(Button)v;
        String letter=b.getText().toString();

        //What appears:
        appendText(letter);
    }

    /**
     * Needs the layout set, metrics filled and the scales computed first. Sets fonts, square sizes
     * and text sizes.
     */
    public void styleButtons(){
        // Each of these ids must exist in activity_main, because every button below is used
        // without a null check.
        Button a = (Button) findViewById(R.id.A);
        Button b = (Button) findViewById(R.id.B);
        Button c = (Button) findViewById(R.id.C);
        Button d = (Button) findViewById(R.id.D);
        Button e = (Button) findViewById(R.id.E);
        Button f = (Button) findViewById(R.id.F);
        Button g = (Button) findViewById(R.id.G);
        Button h = (Button) findViewById(R.id.H);
        Button i = (Button) findViewById(R.id.I);
        Button j = (Button) findViewById(R.id.J);
        Button k = (Button) findViewById(R.id.K);
        Button l = (Button) findViewById(R.id.L);
        Button m = (Button) findViewById(R.id.M);
        Button n = (Button) findViewById(R.id.N);
        Button o = (Button) findViewById(R.id.O);
        Button p = (Button) findViewById(R.id.P);
        Button q = (Button) findViewById(R.id.Q);
        Button r = (Button) findViewById(R.id.R);
        Button s = (Button) findViewById(R.id.S);
        Button t = (Button) findViewById(R.id.T);
        Button u = (Button) findViewById(R.id.U);
        Button v = (Button) findViewById(R.id.V);
        Button w = (Button) findViewById(R.id.W);
        Button x = (Button) findViewById(R.id.X);
        Button y = (Button) findViewById(R.id.Y);
        Button z = (Button) findViewById(R.id.Z);

        // Erase, clear and search get the second font and the special text scale, unlike the
        // letters.
        Button er=(Button) findViewById(R.id.erase);
        Button cl=(Button) findViewById(R.id.clear);
        Button se=(Button) findViewById(R.id.search);

        Typeface galFont = Typeface.createFromAsset(getAssets(), "gal.ttf");
        Typeface visitorFont = Typeface.createFromAsset(getAssets(), "visitor1.ttf");

        er.setTypeface(visitorFont);
        cl.setTypeface(visitorFont);
        se.setTypeface(visitorFont);
        a.setTypeface(galFont);
        b.setTypeface(galFont);
        c.setTypeface(galFont);
        d.setTypeface(galFont);
        e.setTypeface(galFont);
        f.setTypeface(galFont);
        g.setTypeface(galFont);
        h.setTypeface(galFont);
        i.setTypeface(galFont);
        j.setTypeface(galFont);
        k.setTypeface(galFont);
        l.setTypeface(galFont);
        m.setTypeface(galFont);
        n.setTypeface(galFont);
        o.setTypeface(galFont);
        p.setTypeface(galFont);
        q.setTypeface(galFont);
        r.setTypeface(galFont);
        s.setTypeface(galFont);
        t.setTypeface(galFont);
        u.setTypeface(galFont);
        v.setTypeface(galFont);
        w.setTypeface(galFont);
        x.setTypeface(galFont);
        y.setTypeface(galFont);
        z.setTypeface(galFont);

        // every button is a square of 11.5% of the screen width
        int buttonDim=(int)(this.metrics.widthPixels*0.115);
        // The special buttons share the letters' square size but take their text size from
        // specialButtonTextScale. For example, on a 1080x1920 xxhdpi screen buttonDim is
        // (int)(1080*0.115) = 124 and their text size is 1920*0.008 = 15.36. The one-argument
        // setTextSize treats that number as scaled pixels.
        se.getLayoutParams().width = buttonDim;
        se.getLayoutParams().height = buttonDim;
        se.setTextSize((float) (this.metrics.heightPixels * specialButtonTextScale));
        er.getLayoutParams().width=buttonDim;
        er.getLayoutParams().height=buttonDim;
        er.setTextSize((float) (this.metrics.heightPixels * specialButtonTextScale));
        cl.getLayoutParams().width=buttonDim;
        cl.getLayoutParams().height=buttonDim;
        cl.setTextSize((float) (this.metrics.heightPixels * specialButtonTextScale));

        a.getLayoutParams().width = buttonDim;
        a.getLayoutParams().height = buttonDim;
        b.getLayoutParams().width = buttonDim;
        b.getLayoutParams().height = buttonDim;
        c.getLayoutParams().width = buttonDim;
        c.getLayoutParams().height = buttonDim;
        d.getLayoutParams().width = buttonDim;
        d.getLayoutParams().height = buttonDim;
        e.getLayoutParams().width = buttonDim;
        e.getLayoutParams().height = buttonDim;
        f.getLayoutParams().width = buttonDim;
        f.getLayoutParams().height = buttonDim;
        g.getLayoutParams().width = buttonDim;
        g.getLayoutParams().height = buttonDim;
        h.getLayoutParams().width = buttonDim;
        h.getLayoutParams().height = buttonDim;
        i.getLayoutParams().width = buttonDim;
        i.getLayoutParams().height = buttonDim;
        j.getLayoutParams().width = buttonDim;
        j.getLayoutParams().height = buttonDim;
        k.getLayoutParams().width = buttonDim;
        k.getLayoutParams().height = buttonDim;
        l.getLayoutParams().width = buttonDim;
        l.getLayoutParams().height = buttonDim;
        m.getLayoutParams().width = buttonDim;
        m.getLayoutParams().height = buttonDim;
        n.getLayoutParams().width = buttonDim;
        n.getLayoutParams().height = buttonDim;
        o.getLayoutParams().width = buttonDim;
        o.getLayoutParams().height = buttonDim;
        p.getLayoutParams().width = buttonDim;
        p.getLayoutParams().height = buttonDim;
        q.getLayoutParams().width = buttonDim;
        q.getLayoutParams().height = buttonDim;
        r.getLayoutParams().width = buttonDim;
        r.getLayoutParams().height = buttonDim;
        s.getLayoutParams().width = buttonDim;
        s.getLayoutParams().height = buttonDim;
        t.getLayoutParams().width = buttonDim;
        t.getLayoutParams().height = buttonDim;
        u.getLayoutParams().width = buttonDim;
        u.getLayoutParams().height = buttonDim;
        v.getLayoutParams().width = buttonDim;
        v.getLayoutParams().height = buttonDim;
        w.getLayoutParams().width = buttonDim;
        w.getLayoutParams().height = buttonDim;
        x.getLayoutParams().width = buttonDim;
        x.getLayoutParams().height = buttonDim;
        y.getLayoutParams().width = buttonDim;
        y.getLayoutParams().height = buttonDim;
        z.getLayoutParams().width = buttonDim;
        z.getLayoutParams().height = buttonDim;

        // Letters take heightPixels times buttonTextScale, so a 1920-pixel-high xhdpi screen gives
        // 1920*0.019 = 36.48.
        a.setTextSize((float) (this.metrics.heightPixels * buttonTextScale));
        b.setTextSize((float) (this.metrics.heightPixels * buttonTextScale));
        c.setTextSize((float) (this.metrics.heightPixels * buttonTextScale));
        d.setTextSize((float) (this.metrics.heightPixels * buttonTextScale));
        e.setTextSize((float) (this.metrics.heightPixels * buttonTextScale));
        f.setTextSize((float) (this.metrics.heightPixels * buttonTextScale));
        g.setTextSize((float) (this.metrics.heightPixels * buttonTextScale));
        h.setTextSize((float) (this.metrics.heightPixels * buttonTextScale));
        i.setTextSize((float) (this.metrics.heightPixels * buttonTextScale));
        j.setTextSize((float) (this.metrics.heightPixels * buttonTextScale));
        k.setTextSize((float) (this.metrics.heightPixels * buttonTextScale));
        l.setTextSize((float) (this.metrics.heightPixels * buttonTextScale));
        m.setTextSize((float) (this.metrics.heightPixels * buttonTextScale));
        n.setTextSize((float) (this.metrics.heightPixels * buttonTextScale));
        o.setTextSize((float) (this.metrics.heightPixels * buttonTextScale));
        p.setTextSize((float) (this.metrics.heightPixels * buttonTextScale));
        q.setTextSize((float) (this.metrics.heightPixels * buttonTextScale));
        r.setTextSize((float) (this.metrics.heightPixels * buttonTextScale));
        s.setTextSize((float) (this.metrics.heightPixels * buttonTextScale));
        t.setTextSize((float) (this.metrics.heightPixels * buttonTextScale));
        u.setTextSize((float) (this.metrics.heightPixels * buttonTextScale));
        v.setTextSize((float) (this.metrics.heightPixels * buttonTextScale));
        w.setTextSize((float) (this.metrics.heightPixels * buttonTextScale));
        x.setTextSize((float) (this.metrics.heightPixels * buttonTextScale));
        y.setTextSize((float) (this.metrics.heightPixels * buttonTextScale));
        z.setTextSize((float) (this.metrics.heightPixels * buttonTextScale));
    }

    /**
     * Sets the second font on the plain-text view only; appendText applies the custom font to the
     * other view. Both views get the same size, for example 1920*0.03 = 57.6 at xxhdpi.
     */
    private void styleTitleViews(){
        Typeface visitorFont = Typeface.createFromAsset(getAssets(), "visitor1.ttf");
        TextView gal = (TextView) findViewById(R.id.Galactico);
        TextView esp = (TextView) findViewById(R.id.Espanol);
        esp.setTypeface(visitorFont);
        gal.setTextSize((float) (metrics.heightPixels * titleTextScale));
        esp.setTextSize((float) (metrics.heightPixels * titleTextScale));
    }

    @Override
    protected void onDestroy() {
        // Releases the player created in onCreate before the activity goes away.
        player.release();
        super.onDestroy();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        //INFLATE & HIDE
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Must come after requestWindowFeature, which the platform rejects once content is set.
        // Every findViewById below needs this layout.
        setContentView(R.layout.activity_main);

        // Fills metrics before scaleForDensity and the styling methods read it.
        getWindowManager().getDefaultDisplay().getMetrics(metrics);

        //AdBuddiz publisher key
        AdBuddiz.setPublisherKey("YOUR_ADBUDDIZ_PUBLISHER_KEY");
        // Ad setup runs here, before any clear or search tap calls showAd.
        AdBuddiz.cacheAds(this);
        com.elrenor.sdk.Elrenor.init(this);
        // The order matters: the scales need the metrics filled above, and both styling methods
        // need the scales and the inflated layout.
        playLevelMusic();
        scaleForDensity();
        styleButtons();
        styleTitleViews();
    }
}
