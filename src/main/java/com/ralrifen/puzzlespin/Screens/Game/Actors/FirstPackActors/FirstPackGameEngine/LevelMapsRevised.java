/*
 * Holds fixed puzzle data for 25 levels in parallel tables filled once in the constructor: a turn
 * count, grid dimensions, the grid cells themselves, and a start and an end cell. Callers pass the
 * level number to the getters. The map, size and turn tables are read at that number directly,
 * while the start and end tables are read at one less. Nothing changes these tables after
 * construction, so the getters can be called in any order.
 */
package com.ralrifen.puzzlespin.Screens.Game.Actors.FirstPackActors.FirstPackGameEngine;

import com.badlogic.gdx.math.Vector2;

public class LevelMapsRevised {
	
	// index 0 of levelMap, levelSize and numberOfTurns is an unused stub, so each position
	// 	in those arrays corresponds to the level number of that index.
	//	start and end positions have no stub and are looked up with whichLevel-1
	private int[] numberOfTurns = new int[26];
	/**
	 * Per-level grid dimensions, with x as the column count and y as the row count of the levelMap
	 * entry at the same index. For example, level 25 is (9,7), and its map has 7 rows of 9 cells.
	 */
	private Vector2[] levelSize;
	/**
	 * Indexed as [level][row][column]; the cells hold the values 0, 1 and 2.
	 */
	private int[][][] levelMap;
	/**
	 * Each slot is a {row, column} pair into that level's map. For level 1, start is row 2 column
	 * 0 and end is row 2 column 7, the leftmost and rightmost cells of the middle row of its 8 by
	 * 5 grid.
	 */
	private int[][] startPosition, endPosition;
	/**
	 * Running slot counter, used only while filling start and end positions from slot 15 (level
	 * 16) to slot 24 (level 25).
	 */
	private int index;
	public LevelMapsRevised() {
		numberOfTurns[0] = 0;
		numberOfTurns[1] = 6;
		numberOfTurns[2] = 8;
		numberOfTurns[3] = 8;
		numberOfTurns[4] = 10;
		numberOfTurns[5] = 11;
		numberOfTurns[6] = 11;
		numberOfTurns[7] = 9;
		numberOfTurns[8] = 11;
		numberOfTurns[9] = 14;
		
		numberOfTurns[10] = 7;
		numberOfTurns[11] = 6;
		numberOfTurns[12] = 7;
		numberOfTurns[13] = 7;
		numberOfTurns[14] = 12;
		numberOfTurns[15] = 10;
		numberOfTurns[16] = 8;
		numberOfTurns[17] = 7;
		numberOfTurns[18] = 8;
		numberOfTurns[19] = 9;
		
		numberOfTurns[20] = 12;
		numberOfTurns[21] = 11;
		numberOfTurns[22] = 11;
		numberOfTurns[23] = 11;
		numberOfTurns[24] = 15;
		numberOfTurns[25] = 22;
		
		
		
		// Slot 0 is a 2 by 2 stub, matching the 2 by 2 stub grid at levelMap[0].
		levelSize = new Vector2[26];
		levelSize[0] = new Vector2(2,2);
		levelSize[1] = new Vector2(8,5);
		levelSize[2] = new Vector2(8,5);
		levelSize[3] = new Vector2(7,5);
		levelSize[4] = new Vector2(8,5);
		levelSize[5] = new Vector2(8,5);
		levelSize[6] = new Vector2(8,5);
		levelSize[7] = new Vector2(7,5);
		levelSize[8] = new Vector2(7,5);
		levelSize[9] = new Vector2(7,5);
		
		levelSize[10] = new Vector2(7,5);
		levelSize[11] = new Vector2(7,5);
		levelSize[12] = new Vector2(8,5);
		levelSize[13] = new Vector2(7,5);
		levelSize[14] = new Vector2(8,5);
		levelSize[15] = new Vector2(7,5);
		levelSize[16] = new Vector2(7,5);
		levelSize[17] = new Vector2(7,5);
		levelSize[18] = new Vector2(7,5);
		levelSize[19] = new Vector2(7,5);
		
		levelSize[20] = new Vector2(7,5);
		levelSize[21] = new Vector2(8,6);
		levelSize[22] = new Vector2(8,6);
		levelSize[23] = new Vector2(8,6);
		levelSize[24] = new Vector2(8,6);
		levelSize[25] = new Vector2(9,7);
		
		
		
		
		// Listed in level order, so the nth block after the stub is level n. A block's row count
		// and row length must agree with levelSize at the same index, because start and end
		// positions index into it.
		levelMap = new int[][][] {{{1,1},{1,1}}
			,{{0,1,1,1,1,1,1,0},{0,1,1,2,2,1,1,0},{2,2,2,1,1,2,2,2},{0,1,1,1,1,1,1,0},{0,1,1,1,1,1,1,0}}

			
			,{{0,1,1,2,2,1,1,0},{0,1,1,1,1,1,1,0},{2,2,2,1,1,2,2,2},{0,1,1,1,1,1,1,0},{0,1,1,1,1,1,1,0}}


			
			,{{0,1,1,1,1,1,0},{0,2,2,1,2,2,0},{2,1,1,2,1,1,2},{0,1,1,1,1,1,0},{0,1,1,1,1,1,0}}

			
			,{{0,1,1,1,1,1,1,0},{0,2,2,1,1,2,2,0},{2,1,1,1,1,1,1,2},{0,1,1,2,2,1,1,0},{0,1,1,1,1,1,1,0}}

			
			,{{0,2,2,1,1,1,1,0},{0,1,1,2,1,1,1,0},{2,1,1,1,2,1,1,2},{0,1,1,1,1,2,2,0},{0,1,1,1,1,1,1,0}}


			
			,{{0,1,1,1,1,1,1,0},{0,1,1,2,1,1,2,0},{2,1,1,1,1,1,2,2},{0,1,1,1,2,1,1,0},{0,2,2,1,1,1,1,0}}


			
			,{{0,1,1,1,1,1,0},{0,1,1,1,1,2,0},{2,1,2,1,1,2,2},{0,2,1,1,1,1,0},{0,2,1,1,1,1,0}}


			
			,{{0,1,1,1,1,2,0},{0,1,1,1,1,2,0},{2,1,1,1,2,1,2},{0,2,1,1,1,1,0},{0,2,1,1,1,1,0}}


			
			,{{0,2,1,1,1,1,0},{0,2,1,1,1,1,0},{2,1,1,2,1,1,2},{0,1,1,1,1,2,0},{0,1,1,1,1,2,0}}

			
			,{{0,1,1,1,1,1,0},{0,1,2,1,2,1,0},{2,2,1,2,1,2,2},{0,1,1,1,1,1,0},{0,1,1,1,1,1,0}}


			
			,{{0,1,1,1,1,1,0},{0,1,1,2,1,1,0},{2,2,2,1,2,2,2},{0,1,1,1,1,1,0},{0,1,1,1,1,1,0}}


			
			,{{0,1,1,1,1,1,1,0},{0,1,1,1,2,1,1,0},{2,2,2,1,1,2,2,2},{0,1,1,2,1,1,1,0},{0,1,1,1,1,1,1,0}}


			
			,{{0,1,1,1,1,1,0},{0,1,1,1,2,1,0},{2,2,1,2,1,2,2},{0,1,2,1,1,1,0},{0,1,1,1,1,1,0}}


			
			,{{0,1,1,1,1,1,1,0},{0,2,2,1,1,1,2,0},{2,2,2,1,1,2,1,2},{0,1,1,1,1,1,1,0},{0,1,1,1,1,1,1,0}}

			
			,{{0,1,1,1,1,1,0},{0,1,2,1,2,1,0},{2,1,1,2,1,1,2},{0,2,1,1,1,2,0},{0,1,1,1,1,1,0}}

			
			,{{0,1,2,2,1,1,0},{2,2,1,1,2,1,0},{0,1,1,1,1,1,0},{0,1,1,2,2,2,2},{0,1,1,1,1,1,0}}

			
			,{{0,1,1,2,1,1,0},{2,2,1,1,1,1,0},{0,1,2,2,1,2,0},{0,1,1,1,2,2,2},{0,1,1,1,1,1,0}}

			
			,{{0,1,2,1,1,1,0},{2,2,1,2,2,1,0},{0,1,1,2,1,2,0},{0,1,1,1,2,1,2},{0,1,1,1,1,1,0}}


			
			,{{0,1,1,1,1,1,0},{2,1,2,1,1,1,0},{0,2,1,2,1,1,0},{0,1,2,1,2,1,2},{0,1,1,2,1,2,0}}


			
			,{{0,2,1,1,1,1,0},{2,1,1,2,1,1,0},{0,2,1,2,1,2,0},{0,1,1,1,2,1,2},{0,1,1,1,1,2,0}}


			
			,{{0,2,2,1,1,1,1,0},{2,1,1,1,1,1,1,0},{0,1,1,2,1,1,1,0},{0,1,2,2,1,1,2,0},{0,1,1,1,2,1,1,2},{0,1,1,2,1,2,1,0}}


			
			,{{0,1,1,2,2,1,1,0},{2,1,2,1,1,2,1,0},{0,2,1,1,1,1,2,0},{0,1,1,1,1,2,1,0},{0,1,1,1,2,1,2,2},{0,1,1,1,1,1,1,0}}


			
			,{{0,1,1,1,1,1,1,0},{2,1,2,1,1,2,1,0},{0,2,1,1,1,1,1,0},{0,2,1,2,2,1,2,0},{0,1,1,1,1,2,1,2},{0,2,1,1,1,1,1,0}}


			
			,{{0,1,1,1,2,1,1,0},{2,2,1,1,1,1,1,0},{0,1,2,1,1,2,1,0},{0,1,1,1,1,1,1,0},{0,1,1,2,2,1,1,2},{0,2,1,2,1,2,1,0}}


			
			,{{0,1,1,1,2,2,1,1,0},{0,1,1,1,1,1,2,1,0},{0,1,1,1,1,1,1,1,0},{2,1,2,1,1,1,1,1,2},{0,1,1,1,1,1,1,1,0},{0,1,1,1,1,1,1,1,0},{0,2,1,2,1,1,2,1,0}}};


		
		
		// Only 25 slots, one per real level, so level 1 lands in slot 0 and level 25 in slot 24.
		startPosition = new int[25][2];
		endPosition = new int[25][2];
		
		startPosition[0][0] = 2;
		startPosition[0][1] = 0;
		endPosition[0][0] = 2;
		endPosition[0][1] = 7;
		
		startPosition[1][0] = 2;
		startPosition[1][1] = 0;
		endPosition[1][0] = 2;
		endPosition[1][1] = 7;
		
		startPosition[2][0] = 2;
		startPosition[2][1] = 0;
		endPosition[2][0] = 2;
		endPosition[2][1] = 6;
		
		startPosition[3][0] = 2;
		startPosition[3][1] = 0;
		endPosition[3][0] = 2;
		endPosition[3][1] = 7;
		
		startPosition[4][0] = 2;
		startPosition[4][1] = 0;
		endPosition[4][0] = 2;
		endPosition[4][1] = 7;
		
		startPosition[5][0] = 2;
		startPosition[5][1] = 0;
		endPosition[5][0] = 2;
		endPosition[5][1] = 7;
		
		startPosition[6][0] = 2;
		startPosition[6][1] = 0;
		endPosition[6][0] = 2;
		endPosition[6][1] = 6;
		
		startPosition[7][0] = 2;
		startPosition[7][1] = 0;
		endPosition[7][0] = 2;
		endPosition[7][1] = 6;
		
		startPosition[8][0] = 2;
		startPosition[8][1] = 0;
		endPosition[8][0] = 2;
		endPosition[8][1] = 6;
		
		startPosition[9][0] = 2;
		startPosition[9][1] = 0;
		endPosition[9][0] = 2;
		endPosition[9][1] = 6;
		
		startPosition[10][0] = 2;
		startPosition[10][1] = 0;
		endPosition[10][0] = 2;
		endPosition[10][1] = 6;
		
		startPosition[11][0] = 2;
		startPosition[11][1] = 0;
		endPosition[11][0] = 2;
		endPosition[11][1] = 7;
		
		startPosition[12][0] = 2;
		startPosition[12][1] = 0;
		endPosition[12][0] = 2;
		endPosition[12][1] = 6;
		
		startPosition[13][0] = 2;
		startPosition[13][1] = 0;
		endPosition[13][0] = 2;
		endPosition[13][1] = 7;
		
		startPosition[14][0] = 2;
		startPosition[14][1] = 0;
		endPosition[14][0] = 2;
		endPosition[14][1] = 6;
		
		// From here the slots are filled through a running index. Level 16 starts at row 3 column
		// 0 and ends at row 1 column 6.
		index = 15;
		startPosition[index][0] = 3;
		startPosition[index][1] = 0;
		endPosition[index][0] = 1;
		endPosition[index][1] = 6;
		
		index++;
		startPosition[index][0] = 3;
		startPosition[index][1] = 0;
		endPosition[index][0] = 1;
		endPosition[index][1] = 6;
		
		index++;
		startPosition[index][0] = 3;
		startPosition[index][1] = 0;
		endPosition[index][0] = 1;
		endPosition[index][1] = 6;
		
		index++;
		startPosition[index][0] = 3;
		startPosition[index][1] = 0;
		endPosition[index][0] = 1;
		endPosition[index][1] = 6;
		
		index++;
		startPosition[index][0] = 3;
		startPosition[index][1] = 0;
		endPosition[index][0] = 1;
		endPosition[index][1] = 6;
		
		
		
		index++;
		startPosition[index][0] = 4;
		startPosition[index][1] = 0;
		endPosition[index][0] = 1;
		endPosition[index][1] = 7;
		
		index++;
		startPosition[index][0] = 4;
		startPosition[index][1] = 0;
		endPosition[index][0] = 1;
		endPosition[index][1] = 7;
		
		
		index++;
		startPosition[index][0] = 4;
		startPosition[index][1] = 0;
		endPosition[index][0] = 1;
		endPosition[index][1] = 7;
		
		index++;
		startPosition[index][0] = 4;
		startPosition[index][1] = 0;
		endPosition[index][0] = 1;
		endPosition[index][1] = 7;
		
		// Slot 24 is level 25: start is row 3 column 0 and end is row 3 column 8, the two ends of
		// the middle row of its 9 by 7 grid.
		index++;
		startPosition[index][0] = 3;
		startPosition[index][1] = 0;
		endPosition[index][0] = 3;
		endPosition[index][1] = 8;
		
		
		
		
		
		
		
	}//end constructor
	
	
	/**
	 * Returns the stored Vector2 itself, so a caller that changes it changes the size seen by
	 * later calls. Level 0 returns the stub, and 26 or more throws ArrayIndexOutOfBoundsException.
	 */
	public Vector2 getLevelSize(int whichLevel) {
		return levelSize[whichLevel];
	}
	
	
	/**
	 * Returns the stored grid, not a copy, so any edits a caller makes to its cells persist in
	 * this instance for later calls.
	 */
	public int[][] getLevelMap(int whichLevel) {	
		return levelMap[whichLevel];	
	}
	
	/**
	 * Subtracts one because the start table has no stub; passing 0 gives index -1 and throws
	 * ArrayIndexOutOfBoundsException.
	 */
	public int getStartingPositionI(int whichLevel) {		
		return startPosition[whichLevel-1][0];		
	}	
	public int getStartingPositionJ(int whichLevel) {		
		return startPosition[whichLevel-1][1];		
	}	
	
	/**
	 * Same offset as the start getters: level n reads slot n-1, and level 0 throws.
	 */
	public int getEndingPositionI(int whichLevel) {		
		return endPosition[whichLevel-1][0];		
	}	
	public int getEndingPositionJ(int whichLevel) {		
		return endPosition[whichLevel-1][1];		
	}
	
	/**
	 * Read directly at the level number, so level 1 returns 6 and level 25 returns 22.
	 */
	public int getNumberOfTurns(int whichLevel) {
		return numberOfTurns[whichLevel];
	}
	
	
	

	
	
}
