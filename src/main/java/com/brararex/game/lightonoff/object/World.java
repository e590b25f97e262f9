package com.brararex.game.lightonoff.object;

public class World {
	// Le nom du monde
	public String shortName;
	public String name;
	// Les niveaux du monde
	public String strLevels;	
	
	/**
	 * Values are stored as given; nothing here splits or checks the level list.
	 */
	public World(String shortName, String name, String listLevels){
		this.shortName = shortName;
		this.name = name;
		this.strLevels = listLevels;
	}
}
