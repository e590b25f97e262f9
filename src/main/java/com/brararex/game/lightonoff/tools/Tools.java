/*
 * Static helpers shared across the game: screen scaling against a 480x800 design size, point and
 * zone hit tests, trigonometry and distances, bounded random integers from one shared generator
 * seeded with the current time, time and date formatting, and accent stripping. The scale and
 * viewport methods read the live libGDX screen size or the app's viewport, so they need those set
 * up first.
 */
package com.brararex.game.lightonoff.tools;

import com.brararex.game.lightonoff.LightOnOffApp;
import com.brararex.game.lightonoff.object.Hitbox;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.math.Rectangle;

import java.util.Calendar;
import java.util.Date;
import java.util.Random;
import java.util.TimeZone;

public class Tools {
    public static final int GRAVITY = 100;
    public static boolean ISDEBUG = false;
    public static int offsetX = 0;
    public static int offsetY = 0;
    
    public static int WIDTH = 480;
    public static int HEIGHT = 800;

	public static Random random = new Random(new Date().getTime());
	
	public static boolean soundEnabled = true;

	/**
	 * Takes the smaller ratio so the design layout fits both ways; a 960x1000 screen gives 2.0 and
	 * 1.25, so 1.25.
	 */
	public static float getScale() {
	    float scaleX = (float) Gdx.graphics.getWidth() / Tools.WIDTH;
	    float scaleY = (float) Gdx.graphics.getHeight() / Tools.HEIGHT;
	    return Math.min(scaleX, scaleY);
	}
	
	public static float getScaleX() {
	    return LightOnOffApp.viewport.width / Tools.WIDTH;
	}
	
	public static float getScaleY() {
	    return LightOnOffApp.viewport.height / Tools.HEIGHT;
	}
	
    /**
     * Centres the scaled design area on the screen: with 960x1000 and scale 1.25 it is 600x1000 at
     * x = 480 - 300 = 180, y = 0.
     */
    public static Rectangle calculateViewport(int desiredWidth, int desiredHeight) {
        Rectangle viewport = new Rectangle();

        float aspect = Tools.getScale();
        
        viewport.width = Tools.WIDTH * aspect;
        viewport.height = Tools.HEIGHT * aspect;

        viewport.x = Gdx.graphics.getWidth()/2 - viewport.width/2;
        viewport.y = Gdx.graphics.getHeight()/2 - viewport.height/2;
        
        return viewport;
    }
    
    public static boolean pointInSprite(float x, float y, Sprite spr) {
        float x2 = spr.getX();
        float y2 = spr.getY();
        
        return (x >= x2 && x <= x2 + spr.getWidth() && y >= y2 && y <= y2 + spr.getHeight());
    }
    
    public static boolean inScreen(int x, int y) {
        return (x >= 0 && x < Tools.WIDTH && y >= 0 && y < Tools.HEIGHT); 
    }
    
    /**
     * When both points coincide hyp is 0 and the result is NaN; getSin behaves the same.
     */
    public static double getCos(float x1, float y1, float x2, float y2) {
        double adj = x1 - x2;
        double opp = y1 - y2;
        
        double hyp = Math.sqrt((opp * opp) + (adj * adj));
                
        return adj/hyp;
    }
    
    public static double getSin(float x1, float y1, float x2, float y2) {
        double adj = x1 - x2;
        double opp = y1 - y2;
        
        double hyp = Math.sqrt((opp * opp) + (adj * adj));
        
        return opp/hyp;
    }

    public static float getAngle(int x1, int y1, int x2, int y2) {
        return (float) Math.toDegrees(Math.atan2((y2 - y1), (x2 - x1)));
    }
    
    public static double getDistance(Hitbox b1, Hitbox b2){
        
        // Shifting right by 8 divides each centre by 256, rounding toward negative infinity, so
        // the distance is in those coarser units.
        int x1 = b1.centerX() >> 8;
        int y1 = b1.centerY() >> 8;
        int x2 = b2.centerX() >> 8;
        int y2 = b2.centerY() >> 8;
        
        return Tools.getDistance(x1, y1, x2, y2);
    }
    
    public static double getDistance(int x1, int y1, int x2, int y2) {    
        int adj = x1 - x2;
        int opp = y1 - y2;
        
        return Math.sqrt((opp * opp) + (adj * adj));
    }
	
	public static int randMinMax(int min, int max) {
		// Result lies in [min, max) with max excluded, so randMinMax(0, 3) gives 0, 1 or 2; max
		// must exceed min or nextInt throws IllegalArgumentException.
		return random.nextInt(max - min) + min;
	}
	
	public static boolean pointInZone(int x, int y, int x2, int y2, int w, int h) {
        return (x >= x2 && x <= x2 + w && y >= y2 && y <= y2 + h);
	}
	
	
	/**
	* get a time in milliseconds and format to hh:mm:ss
	* 
	* @return Formated string
	*/
	public static String timeToHHMMSS(long time) {
		// Trace for 3725500 ms: sec 3725, min 62, hr 1, then sec 5 and min 2, giving "01:02:05";
		// hours above 99 just print more digits.
		int sec = (int)(time / 1000);
		int min = sec / 60;
		int hr = min / 60;
		sec = sec - min * 60;
		min = min - hr * 60;
		String hrS = ((hr < 10) ? "0" : "") + hr;
		String minS = ((min < 10) ? "0" : "") + min;
		String secS = ((sec < 10) ? "0" : "") + sec;

		return hrS+":"+minS+":"+secS;
	}
	/**
	* get a time in milliseconds and format to mm:ss.mmm
	* 
	* @return Formated string
	*/
	public static String timeToMMSSmm(long time) {
		// No hour field here, so minutes pass 59: 61234 ms gives sec 61, min 1, ms 234, then sec
		// 1, giving "01:01.234".
		int sec = (int)(time / 1000);
		int min = sec / 60;
		int ms = (int)time - sec * 1000;
		sec = sec - min * 60;
		String minS = ((min < 10) ? "0" : "") + min;
		String secS = ((sec < 10) ? "0" : "") + sec;
		String msS = ((ms < 10) ? "00" : ((ms < 100) ? "0" : "")) + ms;
		
		return minS+":"+secS+"."+msS;
	}
	
	/**
	* return "d/m/yyyy" date string (month zero-based) in the Europe/Paris timezone
	* 
	* @return Formated string
	*/
	public static String todayString() {
	
		// Calendar.MONTH is zero-based, so January prints as 0; each line builds a fresh Calendar
		// instance.
		int d = Calendar.getInstance(TimeZone.getTimeZone("Europe/Paris")).get(Calendar.DATE);
		int m = Calendar.getInstance(TimeZone.getTimeZone("Europe/Paris")).get(Calendar.MONTH);
		int y = Calendar.getInstance(TimeZone.getTimeZone("Europe/Paris")).get(Calendar.YEAR);
		
		return d + "/" + m + "/" + y;
	}
	
	public static String unAccent(String strAccents) {
	String strAccentsOut = "";
	// Both strings hold 62 characters and line up by position, so a letter's index in accents
	// picks its plain form in accentsOut; ð maps to e.
	String accents = "ÀÁÂÃÄÅàáâãäåÒÓÔÕÕÖØòóôõöøÈÉÊËèéêëðÇçÐÌÍÎÏìíîïÙÚÛÜùúûüÑñŠšŸÿýŽž";
	String accentsOut = "AAAAAAaaaaaaOOOOOOOooooooEEEEeeeeeCcDIIIIiiiiUUUUuuuuNnSsYyyZz";
	for (int i = 0; i < strAccents.length(); i++) {
	// Characters not in the table are copied unchanged, so an empty input returns an empty string.
	if (accents.indexOf(strAccents.charAt(i)) != -1) {
		strAccentsOut += accentsOut.charAt(accents.indexOf(strAccents.charAt(i)));
	} else
		strAccentsOut += strAccents.charAt(i);
	}
	return strAccentsOut;
	}
}
