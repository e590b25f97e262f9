package com.brararex.game.lightonoff.tools;

import com.brararex.game.lightonoff.object.Box;

import java.util.ArrayList;

/**
 * Builds random levels from the built-in objective patterns and prints them as
 * "start;objective;taps/" entries, the same three-field, slash-separated layout the world strings
 * in Levels use.
 */
public class CreativeMod {
	
	/**
	* @param number The number of level you want
	* @param type Type of mode (classic, abc, number)
	* @param size Box number or lvl size
	* @param hitMax Number of box change number
	*/
	public static void generateLevels(int number, String type, int size, int hitMax) {
		// Flat triples: objective, start state, tap count as text. Indexes l, l+1 and l+2 belong
		// to one level.
		ArrayList<String> allGeneratedLevel = new ArrayList();
		String objectiveStr = getObjectiveList(type, size);
		String[] objectiveList;
		// An unknown type or size yields "", which splits into one empty pattern. That gives a 0x0
		// grid, and randMinMax(0, 0) then throws as soon as hitMax is above zero.
		objectiveList = objectiveStr.split("/");
		ArrayList<ArrayList<Box>> boxList = new ArrayList<ArrayList<Box>>();
		// For each level to generate
		for(int i=0;i<number;i++) {
			// The loops end only if hitMax is at most size*size, so a free cell always remains for
			// the next tap. They also need number to be no greater than the count of distinct
			// levels reachable; with hitMax 0 that count is the number of patterns.
			boolean alreadyExist = true;
			
			// If is a level already generated, retry
			while(alreadyExist) {
				// Random objective tab
				int random = Tools.randMinMax(0, objectiveList.length);
				String endStr = objectiveList[random];
				
				// Initialisation of the level
				// Rebuilt on every attempt so the taps always start from the unaltered objective,
				// never from a rejected try.
				boxList = initGameArea(endStr);
				
				// Taken cells as flat pairs, x at an even index and y at the next, so each cell is
				// tapped at most once per level.
				ArrayList<Integer> posList = new ArrayList<Integer>();
				
				// Random choose to tap
				for(int k=0;k<hitMax;k++) {
					boolean found = false;
					while(!found) {
						boolean ok = true;
						// Both axes use boxList.size() because the grid is square. The upper bound
						// is exclusive, so each coordinate is 0..size-1.
						int randomX = Tools.randMinMax(0, boxList.size());
						int randomY = Tools.randMinMax(0, boxList.size());
						
						for(int j=0;j<posList.size();j+=2) {
							if(posList.get(j) == randomX && posList.get(j+1) == randomY) {
								ok = false;
								break;
							}
						}
						
						if(ok) {
							// When tapped, turn all the neighbor
							boxList = turnAll(boxList, randomX, randomY);
							
							posList.add(randomX);
							posList.add(randomY);
							found = true;
						}
					}
				}
				
				// Compare obtained level with generated levels
				String lvlBegin = "";
				alreadyExist = false;
				// Flattened row by row, the same order initGameArea reads the pattern in, so
				// lvlBegin has the pattern's length.
				for(ArrayList<Box> blist: boxList) {
					for(Box b: blist) {
						lvlBegin += b.getType();
					}
				}
				
				// If there is the same level and number of tap, retry
				for(int l=0;l<allGeneratedLevel.size();l+=3) {
					// hitMax is the same for every entry within one call, so in practice this
					// matches on objective and start state.
					if(allGeneratedLevel.get(l).equals(endStr) && allGeneratedLevel.get(l+1).equals(lvlBegin) && allGeneratedLevel.get(l+2).equals(hitMax+"")) {
						alreadyExist = true;
						break;
					}
				}
				
				if(!alreadyExist) {
					allGeneratedLevel.add(endStr);
					allGeneratedLevel.add(lvlBegin);
					allGeneratedLevel.add(hitMax+"");
				}
			}
		}
		for(int i=0;i<allGeneratedLevel.size();i+=3) {
			// Start state is printed first, then the objective, then the tap count, all on one
			// line with no break.
			System.out.print(allGeneratedLevel.get(i+1)+";"+allGeneratedLevel.get(i)+";"+allGeneratedLevel.get(i+2)+"/");
		}
	}
	
	/**
	* return generated objective list from type and size
	*/
	private static String getObjectiveList(String type, int size) {
		// Patterns are slash-separated, each size*size characters of 0 and 1. Any other type, or a
		// size other than 3, 4 or 5, returns "".
		String objectiveList = "";
		if(type.equals("classic")) {
			switch (size) {
				case 3:
					 objectiveList = "000000000/111111111/000010000/111101111/010111010"+
							"/101000101/111000111/101101101";
					break;
				
				case 4:
					objectiveList = 
						
						"0000011001100000/1111100110011111/1001000000001001/1001100110011001"+
						"/0110011001100110/0101101001011010/0000111100001111/1001100101100110"+
						"/1100001111000011/1100110000110011/1001011010010110";
					break;
					
				case 5:
					objectiveList = 
						"0000000000000000000000000"+
						"/1111111111111111111111111"+
						"/0000001110011100111000000"+
						"/1111110001100011000111111"+
						"/1101111011000001101111011"+
						"/1000101010000000101010001"+
						"/0101010001000001000101010"+
						"/1101110001000001000111011"+
						"/0000010001110111000100000"+
						"/1101110001110111000110101"+
						"/1010110001110111000110101"+
						"/0111011011110110111010001"+
						"/1001111101110111111111011";
					break;
				
				default:
					break;
			}
		}
		else if(type.equals("abc")) {
			switch (size) {
				case 3:
					objectiveList = 
						"000011000/001010001/010000010/101101101"+
						"/011011000/000101101/010010000/010010101"+
						"/010101010/010101011";
					break;
					
				case 4:
					objectiveList = 
						"1001011000000110/1000011101111000/0001011001100001/0111011101110001"+
						"/0110001001000110/1001011001101001/0001011000010110/0110011001101001"+
						"/0110100110110111/0000110110110000";
					break;
					
				case 5:
					objectiveList = "1000101110000000111001110/1000101110000010111000001/1000101110011110111010001"+
							"/0001101101011010110100011/0000001111000010111100000/0000001111000010111101111/1000001111010010111010001"+
							"/0111001110000000111001110/1000111011110111101110001/0110101011001110101101101"+
							"/0111101111011110111100001/0111000100010100111001110/0111000110010100110001110"+
							"/1000101110011100111010001/1000001111100011111000001/0000011011110111101111011"+
							"/0111001110011100111010001/0111001110101011010111011/0111001110010100101010101"+
							"/0111010101110111010101110/0111010101110111011101111/0000011101110111011100000";
					break;
				
				default:
					break;
			}
		}
		else if(type.equals("number")) {
			switch (size) {
				case 3:
					objectiveList = "001101101/000110101";
					break;
					
				case 4:
					objectiveList = "1101100111011101/1101101100001101/0000111011011011"+
							"/1000100011101000";
					break;
					
				case 5:
					objectiveList = "1101110011110111101110001/1000101101110111011100001"+
							"/1000101110110010111010001/1110111001101010000011101/0000001111000011111000001"+
							"/1000001111000010111010001/1000011110111011101110111/1000101110100010111010001"+
							"/1000101110100001111000001/1101110101101011010111011/0110101010010100101001101"+
							"/1011000100101101011010110/0100101110011010101101000/0100101110011010111001001"+
							"/0100001011010010111001001/0110001011010010101001101/0110101010011010101001101"+
							"/0110101010011000111001001";
					break;
				
				default:
					break;
			}
		}
		return objectiveList;
	}
	
	/**
	* Initialize the level from the objective string.
	* @param init A tile of the objective-tab
	* @return The initialized level
	*/
	private static ArrayList<ArrayList<Box>> initGameArea(String init) {
		// Recuperation of level size
		// Side length from the string length: 9, 16 and 25 give 3, 4 and 5. For a non-square
		// length the trailing extra characters are ignored.
		int size = (int)Math.sqrt(init.length());
		ArrayList<ArrayList<Box>> boxList = new ArrayList<ArrayList<Box>>();
		
		// Make a size*size tab with type (0 or 1) box
		for(int i=0;i<size;i++) {
			boxList.add(new ArrayList<Box>());
			for(int j=0;j<size;j++) {
				// Row-major: cell (i, j) is character size*i+j, so row 1, column 2 of a 3x3 grid
				// is index 5. A non-digit throws NumberFormatException.
				int type = Integer.parseInt(init.substring(size*i+j,size*i+j+1));
				boxList.get(i).add(new Box(type, 0, 0, true));
			}
		}
		
		return boxList;
	}
	
	/**
	* Turn the tapped box, and the neighbor
	* 
	* @param bList The actual level
	* @param i Symbolize X axe
	* @param j Symbolize Y axe
	* @return The new modified boxList
	*/
	private static ArrayList<ArrayList<Box>> turnAll(ArrayList<ArrayList<Box>> bList, int i, int j) {
		// Mutates bList in place and returns that same list. i indexes the outer list and j the
		// inner one. Both bounds use bList.size(), so the grid must be square. A corner tap
		// changes 4 cells, an edge tap 6 and an inner tap 9.
		bList.get(i).get(j).changeType();
		if(i > 0) {
			bList.get(i-1).get(j).changeType();
		}
		if(i < bList.size()-1) {
			bList.get(i+1).get(j).changeType();
		}
		if(j > 0) {
			bList.get(i).get(j-1).changeType();
		}
		if(j < bList.size()-1) {
			bList.get(i).get(j+1).changeType();
		}
		if(j > 0 && i > 0) {
			bList.get(i-1).get(j-1).changeType();
		}
		if(j > 0 && i < bList.size()-1) {
			bList.get(i+1).get(j-1).changeType();
		}
		if(i > 0 && j < bList.size()-1) {
			bList.get(i-1).get(j+1).changeType();
		}
		if(j < bList.size()-1 && i < bList.size()-1) {
			bList.get(i+1).get(j+1).changeType();
		}
		return bList;
	}
	
	/**
	* A simple int test, return a random number.
	* 
	* @return Random number from 0 to 1
	*/
	public static int getRandom() {
		// randMinMax excludes its upper bound, so only 0 or 1.
		return Tools.randMinMax(0, 2);
	}
	
}
