/*
 * Loads the short sound effects once into static fields and plays them only when sound is turned
 * on. A file that fails to load leaves its field null, and the Sound play methods skip a null
 * sound.
 */
package com.brararex.game.lightonoff.res;

import com.brararex.game.lightonoff.LightOnOffApp;
import com.brararex.game.lightonoff.tools.Tools;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;

public class Sfx 
{
	public static Sound ball;
	public static Sound victory;
	public static Sound button;
	
	public static void load()
	{
		ball = load("sfx/ball.wav");
		victory = load("sfx/victory.wav");
		button = load("sfx/button.wav");
	}
	
	private static Sound load(String name)
	{
		Sound res = null;
		try 
        {
	        res = Gdx.audio.newSound(Gdx.files.internal(name));
        }
        catch(final Exception e){}
        return res;
	}
	
	private static Music loadMusic(String name)
	{
        return Gdx.audio.newMusic(Gdx.files.internal(name));
	}
	
	/**
	 * Checks Tools.soundEnabled, while the volume and music overloads check LightOnOffApp.SOUND.
	 */
	public static void play(Sound s)
    {
        if(Tools.soundEnabled && s != null)
            s.play();
    }
	
	public static void play(Sound s, float volume)
    {
        if(LightOnOffApp.SOUND && s != null)
            s.play(volume);
    }
	
	/**
	 * Starts the music only when it is not already playing, so a running track is not started
	 * over.
	 */
	public static void play(Music m)
    {
        if(LightOnOffApp.SOUND && !m.isPlaying())
        	m.play();
    }
	
	public static void stop(Music m)
    {
        if(m.isPlaying())
        	m.stop();
    }
	

}
