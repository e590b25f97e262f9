/*
 * Holds a box's position, velocity and size, with position units 256 times finer than the size
 * held in pX and pY.
 */
package com.brararex.game.lightonoff.object;

public class Hitbox 
{
	public int x=0, y=0, vx=0, vy=0;
	public int pX, pY;
	
	public Hitbox() {this(0, 0, 0, 0, 0, 0);}
	public Hitbox(Hitbox p_hbox) {this(p_hbox.x, p_hbox.y, p_hbox.vx, p_hbox.vy, p_hbox.pX, p_hbox.pY);}
	public Hitbox(int p_x, int p_y, int p_vx, int p_vy, int p_pX, int p_pY)
	{
		x = p_x;
		y = p_y;
		vx = p_vx;
		vy = p_vy;
		pX = p_pX;
		pY = p_pY;
	}
	
	public void addVY(int p_vy) {vy+=p_vy;}
	public void addVX(int p_vx) {vx+=p_vx;}
	public void reverseVY() {vy=-vy;}
	public void reverseVX() {vx=-vx;}
	
	public void move() {x+=vx;y+=vy;}
	public void move(int p_vx, int p_vy) {x+=p_vx; y+=p_vy;}
	public void moveTo(int p_x, int p_y) {x=p_x;y=p_y;}
	
	public int left() {return x;}
	/**
	 * Edges shift the size by 8: x 0 and pX 10 give right 2304, and centerX with pX 5 gives 512
	 * because the halving rounds down.
	 */
	public int right() {return x+((pX-1)<<8);}
	public int top() {return y;}
	public int bottom() {return y+((pY-1)<<8);}
	public int centerY() {return y+((pY>>1)<<8);}
	public int centerX() {return x+((pX>>1)<<8);}
	
}
