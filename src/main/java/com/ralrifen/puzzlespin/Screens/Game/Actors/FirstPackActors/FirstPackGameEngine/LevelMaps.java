/*
 * Holds the fixed data for a grid puzzle of twenty-five levels. Each level has a turn count, a
 * grid size, a cell map of 0, 1 and 2 values, a start cell, an end cell and a list of coordinate
 * pairs. The constructor fills every table once through the five setUp methods, and the getters
 * then only read them by level number. Turn counts, sizes and maps carry an extra entry at index 0
 * and are read with the level number as is. Start cells, end cells and solution lists have 25
 * entries and are read at level number minus one. Getters hand out the stored arrays, vectors and
 * lists themselves rather than copies.
 */
package com.ralrifen.puzzlespin.Screens.Game.Actors.FirstPackActors.FirstPackGameEngine;

import com.badlogic.gdx.math.Vector2;

import java.util.ArrayList;

/**
 * Each instance builds its own fresh tables, so two instances never share arrays, vectors or
 * lists.
 */
public class LevelMaps
{

    /**
     * Turn count per level, read directly by level number; slot 0 is only reachable through
     * getNumberOfTurns(0).
     */
    private int[] numberOfTurns;
    /**
     * Grid size per level, with x as the column count and y as the row count: level 1 is (8, 5),
     * and its map has 5 rows of 8 cells.
     */
    private Vector2[] levelSize;
    /**
     * Cell grids indexed [level][row][column]; for every level the row count equals levelSize y
     * and each row's length equals levelSize x.
     */
    private int[][][] levelMap;
    /**
     * Start cell per level as {i, j}, stored at level minus one; j is 0 for every level, the first
     * map column.
     */
    private int[][] startPosition;
    /**
     * End cell per level as {i, j}; j is always the last column of that level's map, e.g. 7 for
     * the 8-column level 1 and 8 for the 9-column level 25.
     */
    private int[][] endPosition;

    /**
     * Scratch index used while filling table rows 15 to 24 in setUpStartAndEndPositions; it holds
     * 24 once the constructor returns.
     */
    private int levelIndex;
    /**
     * One list of coordinate pairs per level, kept at position level minus one, built by
     * setUpSolutions and returned by getSolution.
     */
    private ArrayList<ArrayList<Vector2>> solutions;

    /**
     * The setUp calls read nothing from one another, so their order carries no dependency; once
     * this returns, every getter works for levels 1 to 25.
     */
    public LevelMaps()
    {
        setUpNumberOfTurns();
        setUpLevelSizes();
        setUpLevelMaps();
        setUpStartAndEndPositions();
        setUpSolutions();
    }

    /**
     * Builds a new array on each call, so calling it again after construction replaces the table
     * instead of editing the old one.
     */
    public void setUpNumberOfTurns()
    {
        // 26 slots so that index 25, the last level, is valid without subtracting one.
        numberOfTurns = new int[26];

        // Slot 0 is set to 0, the same as the default for a new int array, so getNumberOfTurns can
        // take the level number unchanged.
        numberOfTurns[0] = 0;

        numberOfTurns[1] = 6;
        numberOfTurns[2] = 10;
        numberOfTurns[3] = 11;
        numberOfTurns[4] = 11;

        numberOfTurns[5] = 9;
        numberOfTurns[6] = 6;
        numberOfTurns[7] = 11;
        numberOfTurns[8] = 14;

        numberOfTurns[9] = 7;
        numberOfTurns[10] = 8;
        numberOfTurns[11] = 10;
        numberOfTurns[12] = 12;
        numberOfTurns[13] = 10;

        numberOfTurns[14] = 9;
        numberOfTurns[15] = 9;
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
    }

    /**
     * The sizes are new Vector2 objects that getLevelSize returns as they are, so changing x or y
     * on a returned vector changes the stored size for later calls.
     */
    public void setUpLevelSizes()
    {
        levelSize = new Vector2[26];
        // Slot 0 matches the 2 by 2 map at levelMap[0], keeping the size and map tables aligned by
        // level number.
        levelSize[0] = new Vector2(2, 2);
        levelSize[1] = new Vector2(8, 5);
        levelSize[2] = new Vector2(8, 5);
        levelSize[3] = new Vector2(8, 5);
        levelSize[4] = new Vector2(8, 5);
        levelSize[5] = new Vector2(7, 5);
        levelSize[6] = new Vector2(7, 5);
        levelSize[7] = new Vector2(7, 5);
        levelSize[8] = new Vector2(7, 5);
        levelSize[9] = new Vector2(7, 5);
        levelSize[10] = new Vector2(8, 5);
        levelSize[11] = new Vector2(7, 5);
        levelSize[12] = new Vector2(8, 5);
        levelSize[13] = new Vector2(7, 5);
        levelSize[14] = new Vector2(7, 5);
        levelSize[15] = new Vector2(7, 5);
        levelSize[16] = new Vector2(7, 5);
        levelSize[17] = new Vector2(7, 5);
        levelSize[18] = new Vector2(7, 5);
        levelSize[19] = new Vector2(7, 5);
        levelSize[20] = new Vector2(7, 5);
        levelSize[21] = new Vector2(8, 6);
        levelSize[22] = new Vector2(8, 6);
        levelSize[23] = new Vector2(8, 6);
        levelSize[24] = new Vector2(8, 6);
        levelSize[25] = new Vector2(9, 7);
    }

    /**
     * For levels 1 to 25 the first and last columns hold 0 in every row but one, and that row
     * holds 2. In level 1, for example, columns 0 and 7 hold 2 only in row 2, which is the row
     * named by its start and end cells.
     */
    public void setUpLevelMaps()
    {
        levelMap = new int[][][] {
                /* 00 */{{1,1},
                         {1,1}},
                /* 01 */{{0,1,1,1,1,1,1,0},
                         {0,1,1,2,2,1,1,0},
                         {2,2,2,1,1,2,2,2},
                         {0,1,1,1,1,1,1,0},
                         {0,1,1,1,1,1,1,0}},
                /* 02 */{{0,1,1,1,1,1,1,0},
                         {0,2,2,1,1,2,2,0},
                         {2,1,1,1,1,1,1,2},
                         {0,1,1,2,2,1,1,0},
                         {0,1,1,1,1,1,1,0}},
                /* 03 */{{0,2,2,1,1,1,1,0},
                         {0,1,1,2,1,1,1,0},
                         {2,1,1,1,2,1,1,2},
                         {0,1,1,1,1,2,2,0},
                         {0,1,1,1,1,1,1,0}},
                /* 04 */{{0,1,1,1,1,1,1,0},
                         {0,1,1,2,1,1,2,0},
                         {2,1,1,1,1,1,2,2},
                         {0,1,1,1,2,1,1,0},
                         {0,2,2,1,1,1,1,0}},
                /* 05 */{{0,1,1,1,1,1,0},
                         {0,1,1,1,1,2,0},
                         {2,1,2,1,1,2,2},
                         {0,2,1,1,1,1,0},
                         {0,2,1,1,1,1,0}},
                /* 06 */{{0,1,1,1,1,1,0},
                         {0,1,1,2,1,1,0},
                         {2,2,2,1,2,2,2},
                         {0,1,1,1,1,1,0},
                         {0,1,1,1,1,1,0}},
                /* 07 */{{0,1,1,1,1,2,0},
                         {0,1,1,1,1,2,0},
                         {2,1,1,1,2,1,2},
                         {0,2,1,1,1,1,0},
                         {0,2,1,1,1,1,0}},
                /* 08 */{{0,2,1,1,1,1,0},
                         {0,2,1,1,1,1,0},
                         {2,1,1,2,1,1,2},
                         {0,1,1,1,1,2,0},
                         {0,1,1,1,1,2,0}},
                /* 09 */{{0,1,1,1,1,1,0},
                         {0,1,2,1,2,1,0},
                         {2,2,1,2,1,2,2},
                         {0,1,1,1,1,1,0},
                         {0,1,1,1,1,1,0}},
                /* 10 */{{0,1,1,1,1,1,1,0},
                         {0,1,1,1,2,1,2,0},
                         {2,2,2,1,1,2,1,2},
                         {0,1,1,2,1,1,1,0},
                         {0,1,1,1,1,1,1,0}},
                /* 11 */{{0,1,1,1,1,2,0},
                         {0,1,1,1,2,1,0},
                         {2,2,1,2,1,1,2},
                         {0,1,2,1,1,1,0},
                         {0,1,1,1,1,1,0}},
                /* 12 */{{0,1,1,1,1,1,1,0},
                         {0,2,2,1,1,1,2,0},
                         {2,2,2,1,1,2,1,2},
                         {0,1,1,1,1,1,1,0},
                         {0,1,1,1,1,1,1,0}},
                /* 13 */{{0,1,1,1,1,1,0},
                         {0,1,2,1,2,1,0},
                         {2,1,1,2,1,1,2},
                         {0,2,1,1,1,2,0},
                         {0,1,1,1,1,1,0}},
                /* 14 */{{0,1,1,1,1,1,0},
                         {0,1,2,2,2,1,0},
                         {2,1,1,1,1,1,2},
                         {0,1,2,1,2,1,0},
                         {0,1,1,1,1,1,0}},
                /* 15 */{{0,1,2,1,1,1,0},
                         {0,1,1,1,2,1,0},
                         {2,1,2,1,2,1,2},
                         {0,1,1,2,1,1,0},
                         {0,1,1,1,1,1,0}},
                /* 16 */{{0,1,2,2,1,1,0},
                         {2,2,1,1,2,1,0},
                         {0,1,1,1,1,1,0},
                         {0,1,1,2,2,2,2},
                         {0,1,1,1,1,1,0}},
                /* 17 */{{0,1,1,2,1,1,0},
                         {2,2,1,1,1,1,0},
                         {0,1,2,2,1,2,0},
                         {0,1,1,1,2,2,2},
                         {0,1,1,1,1,1,0}},
                /* 18 */{{0,1,2,1,1,1,0},
                         {2,2,1,2,2,1,0},
                         {0,1,1,2,1,2,0},
                         {0,1,1,1,2,1,2},
                         {0,1,1,1,1,1,0}},
                /* 19 */{{0,1,1,1,1,1,0},
                         {2,1,2,1,1,1,0},
                         {0,2,1,2,1,1,0},
                         {0,1,2,1,2,1,2},
                         {0,1,1,2,1,2,0}},
                /* 20 */{{0,2,1,1,1,1,0},
                         {2,1,1,2,1,1,0},
                         {0,2,1,2,1,2,0},
                         {0,1,1,1,2,1,2},
                         {0,1,1,1,1,2,0}},
                /* 21 */{{0,2,2,1,1,1,1,0},
                         {2,1,1,1,1,1,1,0},
                         {0,1,1,2,1,1,1,0},
                         {0,1,2,2,1,1,2,0},
                         {0,1,1,1,2,1,1,2},
                         {0,1,1,2,1,2,1,0}},
                /* 22 */{{0,1,1,2,2,1,1,0},
                         {2,1,2,1,1,2,1,0},
                         {0,2,1,1,1,1,2,0},
                         {0,1,1,1,1,2,1,0},
                         {0,1,1,1,2,1,2,2},
                         {0,1,1,1,1,1,1,0}},
                /* 23 */{{0,1,1,1,1,1,1,0},
                         {2,1,2,1,1,2,1,0},
                         {0,2,1,1,1,1,1,0},
                         {0,2,1,2,2,1,2,0},
                         {0,1,1,1,1,2,1,2},
                         {0,2,1,1,1,1,1,0}},
                /* 24 */{{0,1,1,1,2,1,1,0},
                         {2,2,1,1,1,1,1,0},
                         {0,1,2,1,1,2,1,0},
                         {0,1,1,1,1,1,1,0},
                         {0,1,1,2,2,1,1,2},
                         {0,2,1,2,1,2,1,0}},
                /* 25 */{{0,1,1,1,2,2,1,1,0},
                         {0,1,1,1,1,1,2,1,0},
                         {0,1,1,1,1,1,1,1,0},
                         {2,1,2,1,1,1,1,1,2},
                         {0,1,1,1,1,1,1,1,0},
                         {0,1,1,1,1,1,1,1,0},
                         {0,2,1,2,1,1,2,1,0}}};
    }

    // start and end positions are indexed by level number minus one
    public void setUpStartAndEndPositions()
    {
        // Both tables have 25 rows, one per level from 1 to 25, so label 00 below is level 1. Read
        // against the maps, i counts rows up from the last map row. Level 16 has 5 rows, start i 3
        // and end i 1, and its map holds 2 in column 0 of row 1 and in column 6 of row 3 from the
        // top. For levels 1 to 15 i is 2 in a 5-row map, so either way of counting gives the
        // middle row.
        startPosition = new int[25][2];
        endPosition = new int[25][2];
        /* 00 */startPosition[0][0] = 2; startPosition[0][1] = 0; endPosition[0][0] = 2; endPosition[0][1] = 7;
        /* 01 */startPosition[1][0] = 2; startPosition[1][1] = 0; endPosition[1][0] = 2; endPosition[1][1] = 7;
        /* 02 */startPosition[2][0] = 2; startPosition[2][1] = 0; endPosition[2][0] = 2; endPosition[2][1] = 7;
        /* 03 */startPosition[3][0] = 2; startPosition[3][1] = 0; endPosition[3][0] = 2; endPosition[3][1] = 7;
        /* 04 */startPosition[4][0] = 2; startPosition[4][1] = 0; endPosition[4][0] = 2; endPosition[4][1] = 6;
        /* 05 */startPosition[5][0] = 2; startPosition[5][1] = 0; endPosition[5][0] = 2; endPosition[5][1] = 6;
        /* 06 */startPosition[6][0] = 2; startPosition[6][1] = 0; endPosition[6][0] = 2; endPosition[6][1] = 6;
        /* 07 */startPosition[7][0] = 2; startPosition[7][1] = 0; endPosition[7][0] = 2; endPosition[7][1] = 6;
        /* 08 */startPosition[8][0] = 2; startPosition[8][1] = 0; endPosition[8][0] = 2; endPosition[8][1] = 6;
        /* 09 */startPosition[9][0] = 2; startPosition[9][1] = 0; endPosition[9][0] = 2; endPosition[9][1] = 7;
        /* 10 */startPosition[10][0] = 2; startPosition[10][1] = 0; endPosition[10][0] = 2; endPosition[10][1] = 6;
        /* 11 */startPosition[11][0] = 2; startPosition[11][1] = 0; endPosition[11][0] = 2; endPosition[11][1] = 7;
        /* 12 */startPosition[12][0] = 2; startPosition[12][1] = 0; endPosition[12][0] = 2; endPosition[12][1] = 6;
        /* 13 */startPosition[13][0] = 2; startPosition[13][1] = 0; endPosition[13][0] = 2; endPosition[13][1] = 6;
        /* 14 */startPosition[14][0] = 2; startPosition[14][1] = 0; endPosition[14][0] = 2; endPosition[14][1] = 6;
        /* 15 */levelIndex = 15; startPosition[levelIndex][0] = 3; startPosition[levelIndex][1] = 0; endPosition[levelIndex][0] = 1; endPosition[levelIndex][1] = 6;
        /* 16 */levelIndex = 16; startPosition[levelIndex][0] = 3; startPosition[levelIndex][1] = 0; endPosition[levelIndex][0] = 1; endPosition[levelIndex][1] = 6;
        /* 17 */levelIndex = 17; startPosition[levelIndex][0] = 3; startPosition[levelIndex][1] = 0; endPosition[levelIndex][0] = 1; endPosition[levelIndex][1] = 6;
        /* 18 */levelIndex = 18; startPosition[levelIndex][0] = 3; startPosition[levelIndex][1] = 0; endPosition[levelIndex][0] = 1; endPosition[levelIndex][1] = 6;
        /* 19 */levelIndex = 19; startPosition[levelIndex][0] = 3; startPosition[levelIndex][1] = 0; endPosition[levelIndex][0] = 1; endPosition[levelIndex][1] = 6;
        /* 20 */levelIndex = 20; startPosition[levelIndex][0] = 4; startPosition[levelIndex][1] = 0; endPosition[levelIndex][0] = 1; endPosition[levelIndex][1] = 7;
        /* 21 */levelIndex = 21; startPosition[levelIndex][0] = 4; startPosition[levelIndex][1] = 0; endPosition[levelIndex][0] = 1; endPosition[levelIndex][1] = 7;
        /* 22 */levelIndex = 22; startPosition[levelIndex][0] = 4; startPosition[levelIndex][1] = 0; endPosition[levelIndex][0] = 1; endPosition[levelIndex][1] = 7;
        /* 23 */levelIndex = 23; startPosition[levelIndex][0] = 4; startPosition[levelIndex][1] = 0; endPosition[levelIndex][0] = 1; endPosition[levelIndex][1] = 7;
        /* 24 */levelIndex = 24; startPosition[levelIndex][0] = 3; startPosition[levelIndex][1] = 0; endPosition[levelIndex][0] = 3; endPosition[levelIndex][1] = 8;
    }

    /**
     * Each list holds (x, y) pairs, and pairs often repeat, as level 1 lists (2, 3) twice. In the
     * lists below, x runs from 0 to the level's row count minus 2 and y runs from 1 to its column
     * count minus 3; level 25, with 7 rows and 9 columns, keeps x within 0 to 5 and y within 1 to
     * 6. A list's length is not the level's turn count: level 1 has two pairs while
     * numberOfTurns[1] is 6.
     */
    public void setUpSolutions()
    {
        // 25 is only the starting capacity; the list stays empty until the adds below.
        solutions = new ArrayList<ArrayList<Vector2>>(25);

        // level 1
        ArrayList<Vector2> tmpList;
        // A new list per level is required because solutions stores the list reference, so reusing
        // one list would make every level share the same pairs.
        tmpList = new ArrayList<Vector2>();
        tmpList.add(new Vector2(2, 3));
        tmpList.add(new Vector2(2, 3));
        // add(index, list) appends when index equals the current size, so these calls must run in
        // level order; an index above the size throws IndexOutOfBoundsException.
        solutions.add(0, tmpList);

        // level 2
        tmpList = new ArrayList<Vector2>();
        tmpList.add(new Vector2(2, 1));
        tmpList.add(new Vector2(2, 1));
        tmpList.add(new Vector2(1, 3));
        tmpList.add(new Vector2(1, 3));
        tmpList.add(new Vector2(2, 5));
        tmpList.add(new Vector2(2, 5));
        solutions.add(1, tmpList);

        // level 3
        tmpList = new ArrayList<Vector2>();
        tmpList.add(new Vector2(2, 2));
        tmpList.add(new Vector2(3, 1));
        tmpList.add(new Vector2(3, 1));
        tmpList.add(new Vector2(2, 1));
        tmpList.add(new Vector2(2, 1));
        tmpList.add(new Vector2(1, 5));
        tmpList.add(new Vector2(1, 5));
        solutions.add(2, tmpList);

        // level 4
        tmpList = new ArrayList<Vector2>();
        tmpList.add(new Vector2(2, 2));
        tmpList.add(new Vector2(0, 1));
        tmpList.add(new Vector2(0, 1));
        tmpList.add(new Vector2(1, 1));
        tmpList.add(new Vector2(1, 1));
        tmpList.add(new Vector2(1, 4));
        tmpList.add(new Vector2(2, 5));
        solutions.add(3, tmpList);

        // level 5
        tmpList = new ArrayList<Vector2>();
        tmpList.add(new Vector2(1, 2));
        tmpList.add(new Vector2(0, 1));
        tmpList.add(new Vector2(1, 1));
        tmpList.add(new Vector2(1, 1));
        tmpList.add(new Vector2(2, 4));
        solutions.add(4, tmpList);

        // level 6
        tmpList = new ArrayList<Vector2>();
        tmpList.add(new Vector2(1, 2));
        tmpList.add(new Vector2(2, 2));
        solutions.add(5, tmpList);

        // level 7
        tmpList = new ArrayList<Vector2>();
        tmpList.add(new Vector2(0, 1));
        tmpList.add(new Vector2(1, 1));
        tmpList.add(new Vector2(1, 1));
        tmpList.add(new Vector2(2, 3));
        tmpList.add(new Vector2(3, 4));
        tmpList.add(new Vector2(2, 4));
        tmpList.add(new Vector2(2, 4));
        solutions.add(6, tmpList);

        // level 8
        tmpList = new ArrayList<Vector2>();
        tmpList.add(new Vector2(3, 1));
        tmpList.add(new Vector2(3, 1));
        tmpList.add(new Vector2(3, 1));
        tmpList.add(new Vector2(2, 1));
        tmpList.add(new Vector2(2, 1));
        tmpList.add(new Vector2(0, 4));
        tmpList.add(new Vector2(0, 4));
        tmpList.add(new Vector2(0, 4));
        tmpList.add(new Vector2(1, 4));
        tmpList.add(new Vector2(1, 4));
        solutions.add(7, tmpList);

        // level 9
        tmpList = new ArrayList<Vector2>();
        tmpList.add(new Vector2(2, 2));
        tmpList.add(new Vector2(2, 3));
        tmpList.add(new Vector2(2, 3));
        solutions.add(8, tmpList);

        // level 10
        tmpList = new ArrayList<Vector2>();
        tmpList.add(new Vector2(1, 3));
        tmpList.add(new Vector2(2, 4));
        tmpList.add(new Vector2(2, 5));
        tmpList.add(new Vector2(2, 5));
        solutions.add(9, tmpList);

        // level 11
        tmpList = new ArrayList<Vector2>();
        tmpList.add(new Vector2(2, 2));
        tmpList.add(new Vector2(1, 2));
        tmpList.add(new Vector2(2, 4));
        tmpList.add(new Vector2(2, 4));
        tmpList.add(new Vector2(3, 4));
        tmpList.add(new Vector2(2, 4));
        solutions.add(10, tmpList);

        // level 12
        tmpList = new ArrayList<Vector2>();
        tmpList.add(new Vector2(1, 1));
        tmpList.add(new Vector2(1, 2));
        tmpList.add(new Vector2(1, 2));
        tmpList.add(new Vector2(1, 3));
        tmpList.add(new Vector2(2, 1));
        tmpList.add(new Vector2(2, 1));
        tmpList.add(new Vector2(1, 5));
        tmpList.add(new Vector2(2, 5));
        solutions.add(11, tmpList);

        // level 13
        tmpList = new ArrayList<Vector2>();
        tmpList.add(new Vector2(1, 1));
        tmpList.add(new Vector2(2, 2));
        tmpList.add(new Vector2(1, 4));
        tmpList.add(new Vector2(2, 3));
        tmpList.add(new Vector2(2, 3));
        tmpList.add(new Vector2(1, 4));
        solutions.add(12, tmpList);

        // level 14
        tmpList = new ArrayList<Vector2>();
        tmpList.add(new Vector2(1, 2));
        tmpList.add(new Vector2(2, 1));
        tmpList.add(new Vector2(2, 3));
        tmpList.add(new Vector2(2, 3));
        tmpList.add(new Vector2(1, 4));
        solutions.add(13, tmpList);

        // level 15
        tmpList = new ArrayList<Vector2>();
        tmpList.add(new Vector2(3, 1));
        tmpList.add(new Vector2(2, 1));
        tmpList.add(new Vector2(0, 3));
        tmpList.add(new Vector2(1, 4));
        tmpList.add(new Vector2(2, 3));
        solutions.add(14, tmpList);

        // level 16
        tmpList = new ArrayList<Vector2>();
        tmpList.add(new Vector2(2, 3));
        tmpList.add(new Vector2(2, 3));
        tmpList.add(new Vector2(3, 2));
        tmpList.add(new Vector2(3, 2));
        solutions.add(15, tmpList);

        // level 17
        tmpList = new ArrayList<Vector2>();
        tmpList.add(new Vector2(3, 2));
        tmpList.add(new Vector2(3, 2));
        tmpList.add(new Vector2(2, 4));
        solutions.add(16, tmpList);

        // level 18
        tmpList = new ArrayList<Vector2>();
        tmpList.add(new Vector2(2, 1));
        tmpList.add(new Vector2(3, 1));
        tmpList.add(new Vector2(2, 3));
        tmpList.add(new Vector2(1, 4));
        solutions.add(17, tmpList);

        // level 19
        tmpList = new ArrayList<Vector2>();
        tmpList.add(new Vector2(3, 1));
        tmpList.add(new Vector2(2, 2));
        tmpList.add(new Vector2(0, 3));
        tmpList.add(new Vector2(0, 4));
        tmpList.add(new Vector2(0, 4));
        solutions.add(18, tmpList);

        // level 20
        tmpList = new ArrayList<Vector2>();
        tmpList.add(new Vector2(3, 1));
        tmpList.add(new Vector2(3, 1));
        tmpList.add(new Vector2(3, 1));
        tmpList.add(new Vector2(2, 1));
        tmpList.add(new Vector2(0, 4));
        tmpList.add(new Vector2(0, 3));
        tmpList.add(new Vector2(0, 3));
        tmpList.add(new Vector2(1, 4));
        solutions.add(19, tmpList);

        // level 21
        tmpList = new ArrayList<Vector2>();
        tmpList.add(new Vector2(4, 1));
        tmpList.add(new Vector2(4, 1));
        tmpList.add(new Vector2(2, 2));
        tmpList.add(new Vector2(0, 3));
        tmpList.add(new Vector2(1, 5));
        tmpList.add(new Vector2(0, 4));
        tmpList.add(new Vector2(0, 4));
        solutions.add(20, tmpList);

        // level 22
        tmpList = new ArrayList<Vector2>();
        tmpList.add(new Vector2(4, 1));
        tmpList.add(new Vector2(3, 1));
        tmpList.add(new Vector2(4, 3));
        tmpList.add(new Vector2(4, 3));
        tmpList.add(new Vector2(2, 5));
        tmpList.add(new Vector2(1, 4));
        tmpList.add(new Vector2(1, 4));
        solutions.add(21, tmpList);

        // level 23
        tmpList = new ArrayList<Vector2>();
        tmpList.add(new Vector2(4, 1));
        tmpList.add(new Vector2(0, 1));
        tmpList.add(new Vector2(1, 1));
        tmpList.add(new Vector2(3, 5));
        tmpList.add(new Vector2(3, 5));
        tmpList.add(new Vector2(2, 5));
        tmpList.add(new Vector2(0, 5));
        solutions.add(22, tmpList);

        // level 24
        tmpList = new ArrayList<Vector2>();
        tmpList.add(new Vector2(4, 3));
        tmpList.add(new Vector2(4, 3));
        tmpList.add(new Vector2(4, 2));
        tmpList.add(new Vector2(0, 1));
        tmpList.add(new Vector2(1, 1));
        tmpList.add(new Vector2(1, 1));
        tmpList.add(new Vector2(1, 3));
        tmpList.add(new Vector2(2, 4));
        tmpList.add(new Vector2(1, 4));
        tmpList.add(new Vector2(0, 5));
        tmpList.add(new Vector2(0, 3));
        solutions.add(23, tmpList);

        // level 25
        tmpList = new ArrayList<Vector2>();
        tmpList.add(new Vector2(0, 1));
        tmpList.add(new Vector2(1, 1));
        tmpList.add(new Vector2(3, 1));
        tmpList.add(new Vector2(2, 1));
        tmpList.add(new Vector2(0, 3));
        tmpList.add(new Vector2(1, 3));
        tmpList.add(new Vector2(2, 3));
        tmpList.add(new Vector2(4, 5));
        tmpList.add(new Vector2(3, 5));
        tmpList.add(new Vector2(0, 6));
        tmpList.add(new Vector2(1, 6));
        tmpList.add(new Vector2(2, 6));
        tmpList.add(new Vector2(5, 4));
        tmpList.add(new Vector2(5, 4));
        tmpList.add(new Vector2(4, 4));
        tmpList.add(new Vector2(4, 4));
        tmpList.add(new Vector2(3, 4));
        tmpList.add(new Vector2(3, 4));
        solutions.add(24, tmpList);
    }
    //--------------------------- public methods -----------------------------------------------------------------------

    public ArrayList<Vector2> getSolution(int whichLevel)
    {
        // Level 1 reads list 0. A whichLevel of 0 asks for index -1 and throws
        // IndexOutOfBoundsException, as does 26. The stored list itself is returned, so adding or
        // removing pairs changes the solution for later calls.
        return solutions.get(whichLevel - 1);
    }

    public Vector2 getLevelSize(int whichLevel)
    {
        // Indexed by level number directly: whichLevel 0 returns the 2 by 2 size, and 26 or above
        // throws ArrayIndexOutOfBoundsException.
        return levelSize[whichLevel];
    }

    public int[][] getLevelMap(int whichLevel)
    {
        // Returns the stored grid itself, indexed [row][column], so writing a cell changes that
        // map for every later call on this instance; a caller that edits cells needs its own copy.
        return levelMap[whichLevel];

    }

    public int getStartingPositionI(int whichLevel)
    {
        // Subtracts one because startPosition has no slot for level 0; whichLevel 0 throws
        // ArrayIndexOutOfBoundsException here while getLevelMap(0) does not, so both index
        // conventions agree only for levels 1 to 25.
        return startPosition[whichLevel-1][0];
    }

    public int getStartingPositionJ(int whichLevel)
    {
        // Returns 0 for every level in the table, the first map column.
        return startPosition[whichLevel-1][1];
    }

    public int getEndingPositionI(int whichLevel)
    {
        // Uses the same level-minus-one indexing as the start getters; for level 21 this returns
        // 1, which in its 6-row map lines up with row 4 from the top, where column 7 holds 2.
        return endPosition[whichLevel-1][0];
    }

    public int getEndingPositionJ(int whichLevel)
    {
        // Returns the last column index of the level's map, e.g. 6 for the 7-column levels 5 to 9.
        return endPosition[whichLevel-1][1];
    }

    public int getNumberOfTurns(int whichLevel)
    {
        // Read by level number directly, like getLevelSize: getNumberOfTurns(25) returns 22, and
        // getNumberOfTurns(0) returns 0 instead of throwing.
        return numberOfTurns[whichLevel];
    }

}
