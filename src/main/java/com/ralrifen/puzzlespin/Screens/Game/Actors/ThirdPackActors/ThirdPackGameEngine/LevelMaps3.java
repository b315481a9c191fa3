/*
 * Holds the board layouts, turn limits and position lists for levels 51 to 75, and serves them by
 * level number. The constructor fills three stores of 25 slots each, all indexed by level minus
 * 51, so slot k of the maps, the turn counts and the solution lists describe the same level. The
 * map and solution getters return the stored objects themselves. The start and end finders scan a
 * map for marker codes and turn each hit into a column-and-row Vector2, with rows counted upward
 * from the bottom edge. Any level number outside 51 to 75 makes each level getter throw an index
 * exception.
 */
package com.ralrifen.puzzlespin.Screens.Game.Actors.ThirdPackActors.ThirdPackGameEngine;

import com.badlogic.gdx.math.Vector2;

import java.util.ArrayList;
import java.util.List;

// Level data for the third pack; public methods take level numbers starting at 51
public class LevelMaps3 {

    /**
     * One grid per level, indexed by level minus 51. Each grid is a list of rows, top row first,
     * so a cell is read as [row][column]. The size and position methods take the width from row 0
     * alone, so each row must be as long as row 0.
     */
    private int[][][] levelMap;
    /**
     * Turn count per level, indexed by level minus 51; read only through getNumberOfTurns.
     */
    private int[] numberOfTurns;
    /**
     * Per-level lists of Vector2 entries, in level order from 51. A list's position in the outer
     * list is its level minus 51, so lists must be added in that order.
     */
    private ArrayList<ArrayList<Vector2>> solutions;

    /**
     * None of the three builders reads another's field, so the order of these calls does not
     * affect the result. Each call allocates fresh storage, so calling a builder again later
     * replaces that store for all later getter calls.
     */
    public LevelMaps3(){
        createNumberOfTurns();
        createMaps();
        createSolutions();
    }

    /**
     * Fills all 25 slots, one per level from 51 to 75. For example, level 51 reads slot 0 and gets
     * 8, and level 75 reads slot 24 and gets 22.
     */
    public void createNumberOfTurns(){
        numberOfTurns = new int[25];
        numberOfTurns[0] = 8;
            numberOfTurns[1] = 12;
            numberOfTurns[2] = 16;
            numberOfTurns[3] = 17;
            numberOfTurns[4] = 15;
            numberOfTurns[5] = 11;
            numberOfTurns[6] = 11;
            numberOfTurns[7] = 13;
            numberOfTurns[8] = 13;
            numberOfTurns[9] = 17;
            numberOfTurns[10] = 12;
            numberOfTurns[11] = 15;
            numberOfTurns[12] = 12;
            numberOfTurns[13] = 11;
            numberOfTurns[14] = 15;
            numberOfTurns[15] = 11;
            numberOfTurns[16] = 12;
            numberOfTurns[17] = 13;
            numberOfTurns[18] = 15;
            numberOfTurns[19] = 15;
            numberOfTurns[20] = 14;
            numberOfTurns[21] = 14;
            numberOfTurns[22] = 16;
            numberOfTurns[23] = 21;
            numberOfTurns[24] = 22;
    }

    /**
     * Writes 25 hand-made grids of different sizes. Codes 2 and 5 are read as starts and codes 4
     * and 7 as ends by the finders below. The other codes are passed through unread by this class.
     * Zeros fill the border cells that carry no marker.
     */
    public void createMaps(){
        levelMap = new int[25][][];
        // Level 51 is 7 by 7, with a 2 on the left edge, a 5 on the top, a 4 on the right and a 7
        // on the bottom. The finders therefore give starts (0,3) and (3,6) and ends (3,0) and
        // (6,3).
        levelMap[0] = new int[][]{
                {0, 0, 0, 5, 0, 0, 0},
                {0, 1, 1, 1, 6, 1, 0},
                {0, 3, 3, 1, 6, 1, 0},
                {2, 1, 1, 8, 3, 3, 4},
                {0, 1, 1, 6, 1, 1, 0},
                {0, 1, 1, 6, 1, 1, 0},
                {0, 0, 0, 7, 0, 0, 0}
        };
        levelMap[1] = new int[][]{
                {0, 0, 0, 5, 0, 0, 0},
                {0, 1, 1, 1, 6, 1, 0},
                {0, 3, 3, 1, 6, 1, 0},
                {2, 1, 1, 8, 1, 1, 4},
                {0, 1, 6, 1, 3, 3, 0},
                {0, 1, 6, 1, 1, 1, 0},
                {0, 0, 0, 7, 0, 0, 0}
        };
        levelMap[2] = new int[][]{
                {0, 0, 0, 5, 0, 0, 0},
                {0, 1, 3, 6, 1, 1, 0},
                {0, 1, 3, 1, 1, 6, 0},
                {2, 1, 8, 1, 3, 1, 4},
                {0, 1, 6, 1, 1, 1, 0},
                {0, 1, 6, 1, 3, 1, 0},
                {0, 0, 0, 7, 0, 0, 0}
        };
        levelMap[3] = new int[][]{
                {0, 0, 0, 5, 0, 0, 0},
                {0, 1, 3, 1, 1, 1, 0},
                {0, 1, 1, 6, 6, 1, 0},
                {2, 3, 1, 1, 1, 3, 4},
                {0, 1, 6, 1, 1, 3, 0},
                {0, 6, 1, 8, 1, 1, 0},
                {0, 0, 0, 7, 0, 0, 0}
        };
        levelMap[4] = new int[][]{
                {0, 0, 0, 5, 0, 0, 0},
                {0, 1, 1, 1, 1, 6, 0},
                {0, 1, 1, 1, 6, 3, 0},
                {2, 3, 1, 3, 1, 3, 4},
                {0, 1, 1, 1, 1, 6, 0},
                {0, 1, 1, 6, 1, 8, 0},
                {0, 0, 0, 7, 0, 0, 0}
        };
        // Levels 56 to 60 use 7-column, 5-row grids, so getLevelSize gives (7,5). For level 56 the
        // starts come out as (0,2) and (3,4), and the ends as (3,0) and (6,2).
        levelMap[5] = new int[][]{
                {0, 0, 0, 5, 0, 0, 0},
                {0, 1, 1, 1, 1, 3, 0},
                {2, 3, 1, 6, 1, 3, 4},
                {0, 1, 3, 1, 8, 6, 0},
                {0, 0, 0, 7, 0, 0, 0}
        };
        levelMap[6] = new int[][]{
                {0, 0, 0, 5, 0, 0, 0},
                {0, 1, 1, 1, 1, 3, 0},
                {2, 8, 1, 6, 1, 1, 4},
                {0, 3, 3, 1, 3, 6, 0},
                {0, 0, 0, 7, 0, 0, 0}
        };
        levelMap[7] = new int[][]{
                {0, 0, 0, 5, 0, 0, 0},
                {0, 1, 8, 3, 6, 3, 0},
                {2, 1, 1, 6, 1, 1, 4},
                {0, 3, 1, 1, 3, 1, 0},
                {0, 0, 0, 7, 0, 0, 0}
        };
        levelMap[8] = new int[][]{
                {0, 0, 0, 5, 0, 0, 0},
                {0, 3, 1, 1, 1, 1, 0},
                {2, 8, 6, 1, 6, 3, 4},
                {0, 3, 1, 1, 3, 1, 0},
                {0, 0, 0, 7, 0, 0, 0}
        };
        levelMap[9] = new int[][]{
                {0, 0, 0, 5, 0, 0, 0},
                {0, 3, 1, 3, 1, 6, 0},
                {2, 1, 1, 1, 6, 3, 4},
                {0, 1, 1, 1, 3, 8, 0},
                {0, 0, 0, 7, 0, 0, 0}
        };
        // In levels 61 to 65 the 7 sits on the right edge and the 4 on the bottom, and the 5 moves
        // to column 2. Because the finders treat 4 and 7 alike and scan by column, level 61 yields
        // ends (4,0) then (6,2), and starts (0,4) then (2,6).
        levelMap[10] = new int[][]{
                {0, 0, 5, 0, 0, 0, 0},
                {0, 6, 8, 1, 1, 1, 0},
                {2, 1, 3, 3, 1, 1, 0},
                {0, 1, 6, 1, 3, 3, 0},
                {0, 1, 1, 1, 1, 3, 7},
                {0, 6, 6, 1, 6, 8, 0},
                {0, 0, 0, 0, 4, 0, 0}
        };
        levelMap[11] = new int[][]{
                {0, 0, 5, 0, 0, 0, 0},
                {0, 3, 1, 3, 1, 1, 0},
                {2, 8, 1, 6, 6, 1, 0},
                {0, 1, 6, 1, 3, 1, 0},
                {0, 1, 3, 6, 1, 6, 7},
                {0, 1, 1, 3, 8, 1, 0},
                {0, 0, 0, 0, 4, 0, 0}
        };
        levelMap[12] = new int[][]{
                {0, 0, 5, 0, 0, 0, 0},
                {0, 1, 1, 3, 1, 1, 0},
                {2, 3, 6, 8, 1, 1, 0},
                {0, 1, 6, 1, 3, 3, 0},
                {0, 1, 1, 6, 1, 6, 7},
                {0, 6, 1, 1, 8, 3, 0},
                {0, 0, 0, 0, 4, 0, 0}
        };
        levelMap[13] = new int[][]{
                {0, 0, 5, 0, 0, 0, 0},
                {0, 1, 1, 3, 3, 1, 0},
                {2, 8, 6, 6, 1, 1, 0},
                {0, 1, 6, 1, 3, 6, 0},
                {0, 3, 1, 6, 1, 8, 7},
                {0, 1, 1, 1, 3, 1, 0},
                {0, 0, 0, 0, 4, 0, 0}
        };
        levelMap[14] = new int[][]{
                {0, 0, 5, 0, 0, 0, 0},
                {0, 1, 3, 3, 3, 1, 0},
                {2, 1, 3, 6, 1, 1, 0},
                {0, 1, 6, 8, 1, 6, 0},
                {0, 1, 1, 1, 8, 1, 7},
                {0, 1, 6, 1, 6, 3, 0},
                {0, 0, 0, 0, 4, 0, 0}
        };
        // Levels 66 to 70 are 8 columns by 5 rows, with two top starts and two bottom ends. Level
        // 66 gives starts (0,2), (2,4) and (5,4), and ends (2,0), (5,0) and (7,2).
        levelMap[15] = new int[][]{
                {0, 0, 5, 0, 0, 5, 0, 0},
                {0, 8, 3, 1, 1, 1, 3, 0},
                {2, 6, 3, 3, 6, 1, 8, 4},
                {0, 1, 1, 6, 6, 1, 1, 0},
                {0, 0, 7, 0, 0, 7, 0, 0}
        };
        levelMap[16] = new int[][]{
                {0, 0, 5, 0, 0, 5, 0, 0},
                {0, 1, 1, 3, 3, 1, 3, 0},
                {2, 6, 8, 1, 8, 6, 6, 4},
                {0, 3, 1, 1, 1, 6, 1, 0},
                {0, 0, 7, 0, 0, 7, 0, 0}
        };
        levelMap[17] = new int[][]{
                {0, 0, 5, 0, 0, 5, 0, 0},
                {0, 6, 3, 1, 3, 1, 6, 0},
                {2, 1, 3, 3, 1, 8, 1, 4},
                {0, 1, 8, 6, 1, 1, 6, 0},
                {0, 0, 7, 0, 0, 7, 0, 0}
        };
        levelMap[18] = new int[][]{
                {0, 0, 5, 0, 0, 5, 0, 0},
                {0, 8, 1, 1, 3, 1, 1, 0},
                {2, 6, 8, 3, 6, 3, 1, 4},
                {0, 3, 6, 1, 1, 6, 1, 0},
                {0, 0, 7, 0, 0, 7, 0, 0}
        };
        levelMap[19] = new int[][]{
                {0, 0, 5, 0, 0, 5, 0, 0},
                {0, 1, 3, 8, 6, 3, 1, 0},
                {2, 1, 6, 1, 3, 1, 1, 4},
                {0, 8, 3, 6, 1, 6, 1, 0},
                {0, 0, 7, 0, 0, 7, 0, 0}
        };
        // Levels 71 to 75 are 8 by 8, with two 2s on the left and two 4s on the right. Scanning
        // column 0 from the top, level 71 lists start (0,5) before (0,2), so each finder returns
        // four points.
        levelMap[20] = new int[][]{
                {0, 0, 5, 0, 0, 5, 0, 0},
                {0, 1, 3, 1, 3, 3, 8, 0},
                {2, 6, 6, 8, 1, 1, 6, 4},
                {0, 3, 1, 1, 6, 6, 1, 0},
                {0, 6, 8, 1, 1, 3, 1, 0},
                {2, 1, 3, 1, 3, 3, 1, 4},
                {0, 1, 6, 1, 1, 8, 6, 0},
                {0, 0, 7, 0, 0, 7, 0, 0}
        };
        levelMap[21] = new int[][]{
                {0, 0, 5, 0, 0, 5, 0, 0},
                {0, 1, 1, 1, 3, 6, 1, 0},
                {2, 3, 6, 3, 8, 3, 1, 4},
                {0, 1, 6, 1, 1, 8, 1, 0},
                {0, 6, 8, 1, 1, 6, 3, 0},
                {2, 3, 3, 1, 6, 8, 1, 4},
                {0, 1, 6, 1, 3, 6, 1, 0},
                {0, 0, 7, 0, 0, 7, 0, 0}
        };
        levelMap[22] = new int[][]{
                {0, 0, 5, 0, 0, 5, 0, 0},
                {0, 6, 1, 1, 1, 1, 3, 0},
                {2, 1, 3, 6, 6, 6, 1, 4},
                {0, 1, 3, 8, 8, 3, 1, 0},
                {0, 1, 3, 8, 8, 3, 1, 0},
                {2, 1, 6, 6, 6, 3, 1, 4},
                {0, 3, 1, 1, 1, 1, 6, 0},
                {0, 0, 7, 0, 0, 7, 0, 0}
        };
        levelMap[23] = new int[][]{
                {0, 0, 5, 0, 0, 5, 0, 0},
                {0, 1, 6, 1, 6, 3, 6, 0},
                {2, 1, 3, 3, 1, 1, 1, 4},
                {0, 8, 8, 1, 8, 1, 1, 0},
                {0, 1, 6, 1, 1, 3, 6, 0},
                {2, 6, 6, 3, 8, 3, 1, 4},
                {0, 3, 1, 1, 3, 6, 1, 0},
                {0, 0, 7, 0, 0, 7, 0, 0}
        };
        levelMap[24] = new int[][]{
                {0, 0, 5, 0, 0, 5, 0, 0},
                {0, 1, 3, 1, 6, 1, 8, 0},
                {2, 8, 6, 1, 3, 1, 1, 4},
                {0, 6, 1, 1, 6, 3, 6, 0},
                {0, 6, 8, 1, 1, 1, 1, 0},
                {2, 3, 6, 3, 1, 3, 6, 4},
                {0, 3, 1, 1, 3, 1, 8, 0},
                {0, 0, 7, 0, 0, 7, 0, 0}
        };
    }

    /**
     * Builds the 25 lists in level order. The capacity argument only presizes storage, and the
     * outer list's size grows by one with each add. Every x and y in these lists lies between 1
     * and 5. An entry count is not tied to the turn count: level 51 lists four entries against a
     * turn count of 8.
     */
    public void createSolutions(){
        solutions = new ArrayList<>(25);

        // Repeated entries such as the two (1,3) values are kept as separate elements, because
        // ArrayList stores duplicates.
        ArrayList<Vector2> level51 = new ArrayList<>();
        level51.add(new Vector2(1, 3));
        level51.add(new Vector2(1, 3));
        level51.add(new Vector2(3, 4));
        level51.add(new Vector2(3, 4));

        // First add, so this list sits at index 0 and is returned for level 51.
        solutions.add(level51);

        ArrayList<Vector2> level52 = new ArrayList<>();
        level52.add(new Vector2(1, 3));
        level52.add(new Vector2(1, 3));
        level52.add(new Vector2(4, 2));
        level52.add(new Vector2(4, 2));
        level52.add(new Vector2(3, 4));
        level52.add(new Vector2(3, 4));
        level52.add(new Vector2(2, 1));
        level52.add(new Vector2(2, 1));

        solutions.add(level52);

        ArrayList<Vector2> level53 = new ArrayList<>();
        level53.add(new Vector2(2, 2));
        level53.add(new Vector2(1, 2));
        level53.add(new Vector2(2, 1));
        level53.add(new Vector2(2, 1));
        level53.add(new Vector2(4, 1));
        level53.add(new Vector2(4, 2));
        level53.add(new Vector2(4, 4));
        level53.add(new Vector2(1, 4));
        level53.add(new Vector2(1, 3));
        level53.add(new Vector2(1, 3));
        level53.add(new Vector2(2, 4));
        level53.add(new Vector2(3, 4));

        solutions.add(level53);

        ArrayList<Vector2> level54 = new ArrayList<>();
        level54.add(new Vector2(3, 1));
        level54.add(new Vector2(3, 2));
        level54.add(new Vector2(2, 1));
        level54.add(new Vector2(1, 1));
        level54.add(new Vector2(1, 1));
        level54.add(new Vector2(2, 1));
        level54.add(new Vector2(4, 2));
        level54.add(new Vector2(4, 2));
        level54.add(new Vector2(4, 2));
        level54.add(new Vector2(3, 4));
        level54.add(new Vector2(1, 4));
        level54.add(new Vector2(1, 2));
        level54.add(new Vector2(1, 3));

        solutions.add(level54);

        ArrayList<Vector2> level55 = new ArrayList<>();
        level55.add(new Vector2(2, 3));
        level55.add(new Vector2(4, 1));
        level55.add(new Vector2(4, 1));
        level55.add(new Vector2(3, 2));
        level55.add(new Vector2(3, 2));
        level55.add(new Vector2(3, 1));
        level55.add(new Vector2(4, 3));
        level55.add(new Vector2(4, 4));
        level55.add(new Vector2(4, 4));
        level55.add(new Vector2(3, 4));
        level55.add(new Vector2(3, 4));

        solutions.add(level55);

        ArrayList<Vector2> level56 = new ArrayList<>();
        level56.add(new Vector2(2, 1));
        level56.add(new Vector2(3, 1));
        level56.add(new Vector2(4, 2));
        level56.add(new Vector2(3, 2));
        level56.add(new Vector2(4, 2));
        level56.add(new Vector2(4, 1));
        level56.add(new Vector2(3, 1));

        solutions.add(level56);

        ArrayList<Vector2> level57 = new ArrayList<>();
        level57.add(new Vector2(4, 1));
        level57.add(new Vector2(4, 1));
        level57.add(new Vector2(3, 2));
        level57.add(new Vector2(1, 1));
        level57.add(new Vector2(2, 1));
        level57.add(new Vector2(1, 1));
        level57.add(new Vector2(4, 2));

        solutions.add(level57);

        ArrayList<Vector2> level58 = new ArrayList<>();
        level58.add(new Vector2(3, 1));
        level58.add(new Vector2(3, 2));
        level58.add(new Vector2(3, 2));
        level58.add(new Vector2(1, 2));
        level58.add(new Vector2(2, 1));
        level58.add(new Vector2(1, 1));
        level58.add(new Vector2(1, 1));
        level58.add(new Vector2(4, 1));
        level58.add(new Vector2(4, 2));

        solutions.add(level58);

        ArrayList<Vector2> level59 = new ArrayList<>();
        level59.add(new Vector2(2, 1));
        level59.add(new Vector2(3, 2));
        level59.add(new Vector2(1, 1));
        level59.add(new Vector2(2, 1));
        level59.add(new Vector2(1, 2));
        level59.add(new Vector2(1, 2));
        level59.add(new Vector2(1, 2));
        level59.add(new Vector2(4, 2));
        level59.add(new Vector2(4, 1));

        solutions.add(level59);

        ArrayList<Vector2> level60 = new ArrayList<>();
        level60.add(new Vector2(1, 2));
        level60.add(new Vector2(1, 2));
        level60.add(new Vector2(1, 2));
        level60.add(new Vector2(2, 2));
        level60.add(new Vector2(2, 2));
        level60.add(new Vector2(3, 1));
        level60.add(new Vector2(4, 2));
        level60.add(new Vector2(3, 1));
        level60.add(new Vector2(4, 1));
        level60.add(new Vector2(3, 1));
        level60.add(new Vector2(4, 1));
        level60.add(new Vector2(3, 2));
        level60.add(new Vector2(3, 1));

        solutions.add(level60);

        ArrayList<Vector2> level61 = new ArrayList<>();
        level61.add(new Vector2(1, 4));
        level61.add(new Vector2(1, 1));
        level61.add(new Vector2(1, 1));
        level61.add(new Vector2(1, 1));
        level61.add(new Vector2(2, 1));
        level61.add(new Vector2(4, 3));
        level61.add(new Vector2(4, 1));
        level61.add(new Vector2(4, 1));

        solutions.add(level61);

        ArrayList<Vector2> level62 = new ArrayList<>();
        level62.add(new Vector2(2, 4));
        level62.add(new Vector2(1, 4));
        level62.add(new Vector2(1, 4));
        level62.add(new Vector2(1, 4));
        level62.add(new Vector2(2, 2));
        level62.add(new Vector2(3, 1));
        level62.add(new Vector2(3, 1));
        level62.add(new Vector2(3, 1));
        level62.add(new Vector2(2, 2));
        level62.add(new Vector2(3, 3));
        level62.add(new Vector2(3, 3));

        solutions.add(level62);

        ArrayList<Vector2> level63 = new ArrayList<>();
        level63.add(new Vector2(2, 4));
        level63.add(new Vector2(1, 1));
        level63.add(new Vector2(1, 1));
        level63.add(new Vector2(4, 3));
        level63.add(new Vector2(4, 2));
        level63.add(new Vector2(4, 1));
        level63.add(new Vector2(4, 3));
        level63.add(new Vector2(4, 4));

        solutions.add(level63);

        ArrayList<Vector2> level64 = new ArrayList<>();
        level64.add(new Vector2(1, 2));
        level64.add(new Vector2(2, 4));
        level64.add(new Vector2(1, 3));
        level64.add(new Vector2(3, 3));
        level64.add(new Vector2(4, 2));
        level64.add(new Vector2(3, 4));
        level64.add(new Vector2(3, 3));

        solutions.add(level64);

        ArrayList<Vector2> level65 = new ArrayList<>();
        level65.add(new Vector2(1, 4));
        level65.add(new Vector2(2, 3));
        level65.add(new Vector2(2, 4));
        level65.add(new Vector2(2, 3));
        level65.add(new Vector2(2, 1));
        level65.add(new Vector2(4, 1));
        level65.add(new Vector2(3, 2));
        level65.add(new Vector2(3, 3));
        level65.add(new Vector2(4, 2));
        level65.add(new Vector2(3, 4));
        level65.add(new Vector2(3, 3));

        solutions.add(level65);

        // Level 66 is the first list here to use x = 5.
        ArrayList<Vector2> level66 = new ArrayList<>();
        level66.add(new Vector2(4, 1));
        level66.add(new Vector2(4, 1));
        level66.add(new Vector2(5, 2));
        level66.add(new Vector2(2, 1));
        level66.add(new Vector2(1, 2));
        level66.add(new Vector2(1, 2));
        level66.add(new Vector2(3, 1));

        solutions.add(level66);

        ArrayList<Vector2> level67 = new ArrayList<>();
        level67.add(new Vector2(5, 2));
        level67.add(new Vector2(4, 1));
        level67.add(new Vector2(3, 1));
        level67.add(new Vector2(3, 2));
        level67.add(new Vector2(1, 1));
        level67.add(new Vector2(2, 2));
        level67.add(new Vector2(2, 1));
        level67.add(new Vector2(3, 2));

        solutions.add(level67);

        ArrayList<Vector2> level68 = new ArrayList<>();
        level68.add(new Vector2(1, 2));
        level68.add(new Vector2(2, 1));
        level68.add(new Vector2(4, 1));
        level68.add(new Vector2(4, 2));
        level68.add(new Vector2(5, 2));
        level68.add(new Vector2(5, 2));
        level68.add(new Vector2(5, 2));
        level68.add(new Vector2(5, 1));
        level68.add(new Vector2(3, 1));

        solutions.add(level68);

        ArrayList<Vector2> level69 = new ArrayList<>();
        level69.add(new Vector2(4, 2));
        level69.add(new Vector2(4, 2));
        level69.add(new Vector2(2, 1));
        level69.add(new Vector2(3, 1));
        level69.add(new Vector2(5, 1));
        level69.add(new Vector2(4, 1));
        level69.add(new Vector2(3, 1));
        level69.add(new Vector2(3, 2));
        level69.add(new Vector2(1, 2));
        level69.add(new Vector2(1, 1));
        level69.add(new Vector2(1, 1));
        level69.add(new Vector2(1, 2));

        solutions.add(level69);

        ArrayList<Vector2> level70 = new ArrayList<>();
        level70.add(new Vector2(5, 2));
        level70.add(new Vector2(5, 2));
        level70.add(new Vector2(3, 2));
        level70.add(new Vector2(4, 2));
        level70.add(new Vector2(4, 2));
        level70.add(new Vector2(3, 1));
        level70.add(new Vector2(2, 2));
        level70.add(new Vector2(1, 2));
        level70.add(new Vector2(2, 2));
        level70.add(new Vector2(1, 1));
        level70.add(new Vector2(1, 1));

        solutions.add(level70);

        // Level 71 uses y values up to 5, matching the taller 8-row grids of levels 71 to 75.
        ArrayList<Vector2> level71 = new ArrayList<>();
        level71.add(new Vector2(5, 1));
        level71.add(new Vector2(1, 2));
        level71.add(new Vector2(1, 4));
        level71.add(new Vector2(2, 5));
        level71.add(new Vector2(3, 5));
        level71.add(new Vector2(3, 5));
        level71.add(new Vector2(5, 5));
        level71.add(new Vector2(5, 5));
        level71.add(new Vector2(4, 3));
        level71.add(new Vector2(3, 2));

        solutions.add(level71);

        ArrayList<Vector2> level72 = new ArrayList<>();
        level72.add(new Vector2(2, 1));
        level72.add(new Vector2(1, 1));
        level72.add(new Vector2(1, 2));
        level72.add(new Vector2(3, 5));
        level72.add(new Vector2(2, 5));
        level72.add(new Vector2(5, 4));
        level72.add(new Vector2(5, 1));
        level72.add(new Vector2(4, 1));
        level72.add(new Vector2(5, 2));
        level72.add(new Vector2(5, 3));

        solutions.add(level72);

        ArrayList<Vector2> level73 = new ArrayList<>();
        level73.add(new Vector2(5, 1));
        level73.add(new Vector2(1, 1));
        level73.add(new Vector2(1, 5));
        level73.add(new Vector2(5, 5));
        level73.add(new Vector2(4, 2));
        level73.add(new Vector2(4, 2));
        level73.add(new Vector2(2, 2));
        level73.add(new Vector2(2, 2));
        level73.add(new Vector2(2, 4));
        level73.add(new Vector2(2, 4));
        level73.add(new Vector2(4, 4));
        level73.add(new Vector2(4, 4));

        solutions.add(level73);

        ArrayList<Vector2> level74 = new ArrayList<>();
        level74.add(new Vector2(5, 1));
        level74.add(new Vector2(4, 1));
        level74.add(new Vector2(1, 2));
        level74.add(new Vector2(1, 2));
        level74.add(new Vector2(1, 3));
        level74.add(new Vector2(1, 1));
        level74.add(new Vector2(1, 1));
        level74.add(new Vector2(1, 2));
        level74.add(new Vector2(1, 4));
        level74.add(new Vector2(1, 4));
        level74.add(new Vector2(1, 4));
        level74.add(new Vector2(5, 3));
        level74.add(new Vector2(5, 5));
        level74.add(new Vector2(5, 5));
        level74.add(new Vector2(4, 5));
        level74.add(new Vector2(4, 4));
        level74.add(new Vector2(4, 4));

        solutions.add(level74);

        // Level 75 is the longest list, with 18 entries, while its turn count is 22.
        ArrayList<Vector2> level75 = new ArrayList<>();
        level75.add(new Vector2(4, 1));
        level75.add(new Vector2(5, 1));
        level75.add(new Vector2(5, 1));
        level75.add(new Vector2(1, 1));
        level75.add(new Vector2(1, 2));
        level75.add(new Vector2(1, 3));
        level75.add(new Vector2(2, 5));
        level75.add(new Vector2(1, 4));
        level75.add(new Vector2(1, 3));
        level75.add(new Vector2(1, 3));
        level75.add(new Vector2(3, 5));
        level75.add(new Vector2(4, 5));
        level75.add(new Vector2(5, 4));
        level75.add(new Vector2(5, 5));
        level75.add(new Vector2(4, 5));
        level75.add(new Vector2(4, 5));
        level75.add(new Vector2(5, 5));
        level75.add(new Vector2(4, 3));

        solutions.add(level75);
    }

    /**
     * Maps the level to index level minus 51. Level 51 returns the first list, and level 75 the
     * twenty-fifth. The list itself is returned, so changes made by a caller show up in every
     * later call. A level below 51 or above 75 gives an index outside 0 to 24, which makes
     * ArrayList.get throw IndexOutOfBoundsException.
     */
    public ArrayList<Vector2> getSolution(int whichLevel){
        return solutions.get(whichLevel - 51);
    }

    /**
     * Returns a new vector each call, with x as the column count of the top row and y as the row
     * count. Level 51 gives (7,7), level 56 gives (7,5), level 66 gives (8,5) and level 71 gives
     * (8,8). The values are stored as floats because Vector2 holds floats.
     */
    public Vector2 getLevelSize(int whichLevel){
        Vector2 returnVector = new Vector2();
        returnVector. x = levelMap[whichLevel - 51][0].length;
        returnVector.y = levelMap[whichLevel - 51].length;

        return returnVector;
    }

    /**
     * Hands back the stored grid, not a copy, so writes to it change what later calls and the
     * position finders see. Rows come top first and are indexed [row][column]. A level outside 51
     * to 75 throws ArrayIndexOutOfBoundsException.
     */
    public int[][] getLevelMap(int whichLevel){
        return levelMap[whichLevel - 51];
    }

    // Cells marked 2 or 5; y is counted from the bottom row of the map
    public List<Vector2> getStartingPositions(int whichLevel){
        // A fresh list is built on each call, so callers may change it freely.
        List<Vector2> returnVector = new ArrayList<>();

        // The outer loop walks columns and the inner loop walks rows from the top, so results come
        // out by column, then from top to bottom. For level 51 this gives (0,3) before (3,6).
        for (int i = 0; i < levelMap[whichLevel - 51][0].length; i++){
            for (int j = 0; j < levelMap[whichLevel - 51].length; j++){
                if ((levelMap[whichLevel - 51][j][i] == 2) || (levelMap[whichLevel - 51][j][i] == 5)){
                    Vector2 newStart = new Vector2();
                    newStart.x = i;
                    // Flips the row index so y counts up from the bottom row. In a 7-row map, row
                    // 0 becomes y = 6 and row 3 becomes y = 3. In a 5-row map, row 0 becomes y =
                    // 4.
                    newStart.y = (levelMap[whichLevel - 51].length - j - 1);
                    returnVector.add(newStart);
                }
            }
        }

        return returnVector;
    }

    // Cells marked 4 or 7; y is counted from the bottom row of the map
    public List<Vector2> getEndingPositions(int whichLevel){
        // Uses the same column-first scan and row flip as the start finder, but matches codes 4
        // and 7.
        List<Vector2> returnVector = new ArrayList<>();

        for (int i = 0; i < levelMap[whichLevel - 51][0].length; i++){
            for (int j = 0; j < levelMap[whichLevel - 51].length; j++){
                // Both codes land in one list with nothing marking which code matched. For level
                // 51 the 7 in column 3 is found before the 4 in column 6, giving (3,0) then (6,3).
                if ((levelMap[whichLevel - 51][j][i] == 4) || (levelMap[whichLevel - 51][j][i] == 7)){
                    Vector2 newEnd = new Vector2();
                    newEnd.x = i;
                    // In an 8-row map, row 7 becomes y = 0 and row 2 becomes y = 5.
                    newEnd.y = (levelMap[whichLevel - 51].length - j - 1);
                    returnVector.add(newEnd);
                }
            }
        }

        return returnVector;
    }

    /**
     * Returns the turn count at index level minus 51. Level 51 gives 8, and level 75 gives 22. A
     * level outside 51 to 75 throws ArrayIndexOutOfBoundsException.
     */
    public int getNumberOfTurns(int whichLevel){
        return numberOfTurns[whichLevel - 51];
    }

}
