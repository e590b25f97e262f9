/*
 * Holds the game's sprites and fonts as static fields shared by all screens, along with the
 * SpriteBatch they draw with. loadSplash must run first: it creates the batch, sets a projection
 * with the origin at the top left and loads the splash images. loadGFX then loads the rest and
 * sets isLoad. The projection points y downward, so loaded regions are flipped vertically and
 * fonts are created flipped to appear upright. Every loader uses nearest filtering, which keeps
 * pixels sharp when scaled.
 */
package com.brararex.game.lightonoff.res;

import com.brararex.game.lightonoff.tools.Tools;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.Texture.TextureFilter;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

public class Gfx
{
	/**
	 * Becomes true only at the end of loadGFX, once every sprite and font exists.
	 */
	public static boolean isLoad = false;
	//Dessins
	public static SpriteBatch spriteBatch;
	/**
	 * Each font below is its own instance of the same font files. Setting the scale or colour of
	 * one, as drawText does with font, leaves the others unchanged.
	 */
	public static BitmapFont font;
	public static BitmapFont fontHighScore;
	public static BitmapFont fontLevelName;
	public static BitmapFont fontNum;
	public static BitmapFont fontNbCoup;
	public static BitmapFont fontRecord;
	public static BitmapFont fontNbCoupVictory;
	
	public static Sprite logosplash;
	public static Sprite background;
	public static Sprite backgroundblack;
	public static Sprite backgroundwhite;
	public static Sprite backgroundvictory;
	public static Sprite backgroundpause;
	public static Sprite star;
	public static Sprite starblack;
	public static Sprite ministar;
	public static Sprite casetype1;
	public static Sprite casetype2;
	public static Sprite casetype1big;
	public static Sprite casetype2big;
	public static Sprite areagame;
	public static Sprite areaobjective;
	public static Sprite buttonmenu;
	public static Sprite buttonworldlist;
	public static Sprite buttonretry;
	public static Sprite buttonnext;
	public static Sprite buttonworldchoice;
	public static Sprite buttonworldchoicelock;
	public static Sprite buttonworld1;
	public static Sprite buttonworld2;
	public static Sprite buttonworld3;
	public static Sprite buttonplay;
	public static Sprite buttonsound;
	public static Sprite buttonsoundlock;
	public static Sprite buttonmarket;
	public static Sprite buttonback;
	public static Sprite panelhighscore;
	public static Sprite panelcrtnum;
	public static Sprite panelworld;
	public static Sprite pageselect;
	public static Sprite pageunselect;
	public static Sprite txtclick;
	public static Sprite arrowclick;
	public static Sprite arrowobjective;
	public static Sprite txtobjective;
	public static Sprite txtmaxhit;
	public static Sprite header;
	
	public static void loadGFX()
	{
		// Each call builds a new Texture and keeps only its top-left w by h pixels as the sprite's
		// region.
		background = new Sprite(loadTxSprite("gfx/decors/background.png",480,800));
		casetype1 = new Sprite(loadTxSprite("gfx/balls/ball_light.png",50,50));
		casetype2 = new Sprite(loadTxSprite("gfx/balls/ball_unlight.png",50,50));
		casetype1big = new Sprite(loadTxSprite("gfx/balls/ball_light_big.png",64,64));
		casetype2big = new Sprite(loadTxSprite("gfx/balls/ball_unlight_big.png",64,64));
		areagame = new Sprite(loadTxSprite("gfx/decors/gamearea.png",354,354));
		areaobjective = new Sprite(loadTxSprite("gfx/decors/objectivearea.png",276,276));
		buttonmenu = new Sprite(loadTxSprite("gfx/ui/buttonmenu.png",111,48));
		panelhighscore = new Sprite(loadTxSprite("gfx/decors/highscorepanel.png",148,84));
		panelcrtnum = new Sprite(loadTxSprite("gfx/decors/crtnumpanel.png",148,84));
		panelworld = new Sprite(loadTxSprite("gfx/decors/hiddenpanel.png",148,84));
		backgroundblack = new Sprite(loadTxSprite("gfx/decors/backgroundblack.png",1,1));
		backgroundpause = new Sprite(loadTxSprite("gfx/decors/backgroundpause.png",480,349));
		buttonworldlist = new Sprite(loadTxSprite("gfx/ui/buttonworld.png",97,95));
		buttonretry = new Sprite(loadTxSprite("gfx/ui/buttonretry.png",97,95));
		buttonworldchoice = new Sprite(loadTxSprite("gfx/ui/buttonworldchoice.png",70,95));
		buttonworldchoicelock = new Sprite(loadTxSprite("gfx/ui/buttonworldchoicelock.png",79,79));
		pageselect= new Sprite(loadTxSprite("gfx/menu/pageselect.png",20,20));
		pageunselect = new Sprite(loadTxSprite("gfx/menu/pageunselect.png",20,20));
		buttonback = new Sprite(loadTxSprite("gfx/ui/buttonback.png",70,70));
		backgroundvictory = new Sprite(loadTxSprite("gfx/decors/backgroundvictory.png",420,420));
		star = new Sprite(loadTxSprite("gfx/decors/star.png",105,101));
		starblack = new Sprite(loadTxSprite("gfx/decors/starblack.png",105,101));
		buttonnext = new Sprite(loadTxSprite("gfx/ui/buttonnext.png",97,95));
		ministar = new Sprite(loadTxSprite("gfx/decors/ministar.png",20,20));
		buttonworld1 = new Sprite(loadTxSprite("gfx/ui/buttonworld1.png",228,228));
		buttonworld2 = new Sprite(loadTxSprite("gfx/ui/buttonworld2.png",228,228));
		buttonworld3 = new Sprite(loadTxSprite("gfx/ui/buttonworld3.png",228,228));
		buttonplay = new Sprite(loadTxSprite("gfx/ui/buttonplay.png",198,95));
		buttonsound = new Sprite(loadTxSprite("gfx/ui/buttonsound.png",97,95));
		buttonsoundlock = new Sprite(loadTxSprite("gfx/ui/buttonsoundlock.png",97,95));
		buttonmarket = new Sprite(loadTxSprite("gfx/ui/buttonmarket.png",97,95));
		txtclick = new Sprite(loadTxSprite("gfx/tutorial/txtclick.png",475,61));
		txtmaxhit = new Sprite(loadTxSprite("gfx/tutorial/txtmaxhit.png",389,64));
		txtobjective = new Sprite(loadTxSprite("gfx/tutorial/txtobjective.png",244,25));
		arrowclick = new Sprite(loadTxSprite("gfx/tutorial/arrowclick.png",50,148));
		arrowobjective = new Sprite(loadTxSprite("gfx/tutorial/arrowobjective.png",78,64));
		
		// The true argument flips the glyphs to match the downward y axis.
		fontNum = new BitmapFont(Gdx.files.internal("gfx/showcard.fnt"),  
		        Gdx.files.internal("gfx/showcard.png"), true);
		fontNbCoup = new BitmapFont(Gdx.files.internal("gfx/showcard.fnt"),  
		        Gdx.files.internal("gfx/showcard.png"), true);
		fontLevelName = new BitmapFont(Gdx.files.internal("gfx/showcard.fnt"),  
		        Gdx.files.internal("gfx/showcard.png"), true);
		fontRecord = new BitmapFont(Gdx.files.internal("gfx/showcard.fnt"),  
		        Gdx.files.internal("gfx/showcard.png"), true);
		fontHighScore= new BitmapFont(Gdx.files.internal("gfx/showcard.fnt"),  
		        Gdx.files.internal("gfx/showcard.png"), true);
		fontNbCoupVictory = new BitmapFont(Gdx.files.internal("gfx/showcard.fnt"),  
		        Gdx.files.internal("gfx/showcard.png"), true);
		font= new BitmapFont(Gdx.files.internal("gfx/showcard.fnt"),  
		        Gdx.files.internal("gfx/showcard.png"), true);
		
		isLoad = true;
	}
	
	public static void setDefaultProjectionMatrix()
  {
      // Left is 0, right WIDTH, bottom HEIGHT and top 0, so y grows downward and a sprite at y 0
      // touches the top of the screen. spriteBatch must already exist.
      spriteBatch.getProjectionMatrix().setToOrtho(0, Tools.WIDTH, Tools.HEIGHT, 0, 0, 1);
  }
	
	public static void loadSplash(){
		// The batch has to be created before the projection is set, because
		// setDefaultProjectionMatrix reads it.
		spriteBatch = new SpriteBatch();
		setDefaultProjectionMatrix();	
		logosplash = new Sprite(loadTxSprite("gfx/decors/logosplash.png",480,50));
		backgroundwhite = new Sprite(loadTxSprite("gfx/decors/backgroundwhite.png",1,1));
		header = new Sprite(loadTxSprite("gfx/decors/header.png",414,80));
	}
	
	private static Sprite[] split(String n, int w, int h) { return split(n, w, h, false, 1); }
	/**
	 * Cuts the image into rows of w by h tiles and drops any partial tile at the edges. A 128 by
	 * 64 image with 32 by 32 tiles gives 4 columns, 2 rows and 8 sprites, and the tile in row 1,
	 * column 2 lands at index 6.
	 */
	private static Sprite[] split(String n, int w, int h, boolean r, float scale)
	{
		Texture t=new Texture(Gdx.files.internal(n));
        t.setFilter(TextureFilter.Nearest,TextureFilter.Nearest);
        int sx=t.getWidth()/w;
        int sy=t.getHeight()/h;
        
        Sprite[] res=new Sprite[sx*sy];
        
        for(int i=0;i<sy;i++)
        {
            for(int j=0;j<sx;j++)
            {
                res[j+i*sx] = new Sprite(new TextureRegion(t,j*w,i*h,w,h));
                // Each tile is flipped vertically for the y-down projection, and horizontally only
                // when r is true.
                res[i*sx+j].flip(r,true);
                // Scaling from the top-left corner keeps a scaled tile anchored at the position it
                // is given.
                if(scale!=1) res[i*sx+j].setOrigin(0,0);
                res[i*sx+j].setScale(scale);
            }
        }
        return res;
	}
	
	/**
	 * Works like loadTxSprite but without the vertical flip.
	 */
	public static TextureRegion load(String name, int w, int h){
		Texture texture=new Texture(Gdx.files.internal(name));
		texture.setFilter(TextureFilter.Nearest,TextureFilter.Nearest);
		return new TextureRegion(texture,0,0,w,h);
	}
	
	public static TextureRegion loadTxSprite(String name, int w, int h){
		Texture texture=new Texture(Gdx.files.internal(name));
		texture.setFilter(TextureFilter.Nearest,TextureFilter.Nearest);
		TextureRegion textureRegion = new TextureRegion(texture,0,0,w,h);
		// The vertical flip makes the image read upright under the top-left origin projection.
		textureRegion.flip(false,true);
		return textureRegion;
	}
    
	/**
	 * Wraps a Pixmap in a Texture with the same nearest filtering as the loaders.
	 */
	public static Texture toTexture(Pixmap pixmap)
    {
        Texture t=new Texture(pixmap);
        t.setFilter(TextureFilter.Nearest,TextureFilter.Nearest);
        return t;
    }
	
	/**
	 * Draws str twice with font, which exists only after loadGFX. First comes a black shadow at 70
	 * percent opacity, shifted up and left by 3 times the scale, then the text in the given
	 * colour. With scale 2 the shadow sits 6 pixels off. font keeps the new scale and colour
	 * afterwards.
	 */
	public static void drawText(int x, int y, String str, float scale, float r, float g, float b)
    {
        font.setColor(0f,0f,0f,0.7f);
        font.setScale(scale);
        font.draw(spriteBatch,str,x-3f*scale,y-3f*scale);
        font.setColor(r, g, b, 1f);
        font.draw(spriteBatch,str,x,y);
    }
}
