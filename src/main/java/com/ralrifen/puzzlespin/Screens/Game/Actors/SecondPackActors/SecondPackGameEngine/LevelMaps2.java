/*
 * Holds fixed data for levels 26 through 50: a grid of integer cells, a turn count and an ordered
 * list of Vector2 entries for each level, all built once by the constructor. Every public getter
 * subtracts 26 from the level number to index the three tables. The tables are filled in the same
 * level order, so entry n of each belongs to the same level. The grids are written top row first.
 * getStartingPositions and getEndingPositions scan them for cells equal to 3 and 4 and flip the
 * row index so that y counts upward from the bottom row. Getters return the stored arrays and
 * lists themselves, so changes a caller makes to them persist for later calls.
 */
package com.ralrifen.puzzlespin.Screens.Game.Actors.SecondPackActors.SecondPackGameEngine;

import com.badlogic.gdx.math.Vector2;

import java.util.ArrayList;
import java.util.List;

public class LevelMaps2 {

    /**
     * Indexed as [level - 26][row][column], with row 0 being the top line as written in setUpMaps.
     * The grids come in five shapes, given as rows x columns: 4x7, 7x5, 6x7, 7x7 and 9x9. All rows
     * within one level have the same length, which getLevelSize relies on when it measures only
     * row 0.
     */
    private int[][][] levelMap;
    /**
     * One entry per level, 25 in all, read with the same level - 26 offset; for example, level 26
     * maps to 8 and level 50 to 18.
     */
    private int[] numberOfTurns;
    /**
     * The outer list position is level - 26. Each inner list keeps its Vector2 entries in
     * insertion order. Nothing in this class checks those entries against the size of the matching
     * grid.
     */
    private ArrayList<ArrayList<Vector2>> solutions;

    /**
     * The three setup calls write separate fields and read none of each other's results, so their
     * order among themselves does not matter. Each getter needs its field set first, otherwise it
     * throws NullPointerException.
     */
    public LevelMaps2() {
        setUpNumberOfTurns();
        setUpMaps();
        setUpSolutions();
    }

    /**
     * Public and safe to call again: each call replaces the array with a fresh one holding the
     * same 25 values.
     */
    public void setUpNumberOfTurns() {
        numberOfTurns = new int[]{8,7,7,8,10,10,10,9,10,15,9,9,9,11,10,12,14,10,9,11,9,18,12,11, 18};
    }

    /**
     * Each brace block below is one level, starting at level 26. Inserting or removing a block
     * shifts every later level, so numberOfTurns and the solutions list must be changed in step to
     * keep the shared offset aligned. In this class only the values 3 and 4 carry meaning, as
     * start and end cells for the position getters; 0, 1 and 2 are not interpreted here.
     */
    public void setUpMaps() {
        // Every grid here contains exactly one 3, placed in its top row, so getStartingPositions
        // returns a single point whose y is the row count minus one.
        levelMap = new int[][][] {
                {{0,0,0,3,0,0,0},
                        {0,1,1,2,1,1,0},
                        {4,1,1,2,1,1,4},
                        {0,2,2,1,2,2,0}},

                {{0,0,0,3,0,0,0},
                        {0,1,1,1,1,2,0},
                        {4,2,1,2,2,2,4},
                        {0,2,1,1,1,1,0}},

                {{0,0,0,3,0,0,0},
                        {0,1,2,1,1,1,0},
                        {4,1,2,2,2,2,4},
                        {0,1,1,2,1,1,0}},

                {{0,0,0,3,0,0,0},
                        {0,1,1,2,1,1,0},
                        {4,1,2,1,1,2,4},
                        {0,2,1,2,2,1,0}},

                {{0,0,0,3,0,0,0},
                        {0,1,1,2,1,1,0},
                        {4,1,1,1,1,1,4},
                        {0,2,2,2,2,2,0}},

                {{0,0,3,0,0},
                        {0,1,2,2,0},
                        {0,1,2,1,0},
                        {0,1,1,1,4},
                        {0,1,2,1,0},
                        {0,1,2,2,0},
                        {0,0,4,0,0}},

                {{0,0,3,0,0},
                        {0,2,2,1,0},
                        {0,1,1,1,0},
                        {0,1,1,1,4},
                        {0,2,2,1,0},
                        {0,2,2,1,0},
                        {0,0,4,0,0}},

                {{0,0,3,0,0},
                        {0,1,1,1,0},
                        {0,1,1,2,0},
                        {0,2,2,2,4},
                        {0,1,1,2,0},
                        {0,1,2,1,0},
                        {0,0,4,0,0}},

                {{0,0,3,0,0},
                        {0,2,1,1,0},
                        {0,1,2,2,0},
                        {0,1,1,1,4},
                        {0,2,2,1,0},
                        {0,1,1,2,0},
                        {0,0,4,0,0}},

                {{0,0,3,0,0},
                        {0,1,1,1,0},
                        {0,1,1,1,0},
                        {0,1,1,1,4},
                        {0,2,2,2,0},
                        {0,2,2,2,0},
                        {0,0,4,0,0}},

                {{0,0,0,3,0,0,0},
                        {0,1,2,2,1,1,0},
                        {0,1,1,1,1,1,4},
                        {0,2,2,2,2,2,0},
                        {4,1,1,2,1,1,0},
                        {0,1,1,1,1,1,0}},

                {{0,0,0,3,0,0,0},
                        {0,1,2,2,1,1,0},
                        {0,1,1,2,2,1,4},
                        {0,1,2,2,2,1,0},
                        {4,1,1,1,1,1,0},
                        {0,1,2,1,1,1,0}},

                {{0,0,0,3,0,0,0},
                        {0,1,1,2,1,1,0},
                        {0,1,2,1,2,1,4},
                        {0,2,1,2,1,1,0},
                        {4,1,2,1,2,1,0},
                        {0,2,1,1,1,1,0}},

                {{0,0,0,3,0,0,0},
                        {0,1,1,1,2,1,0},
                        {0,1,2,2,1,1,4},
                        {0,2,1,1,2,1,0},
                        {4,1,2,1,1,2,0},
                        {0,1,2,1,1,1,0}},

                {{0,0,0,3,0,0,0},
                        {0,1,2,1,1,1,0},
                        {0,1,2,1,2,1,4},
                        {0,1,2,1,2,1,0},
                        {4,1,2,1,2,1,0},
                        {0,1,2,1,1,1,0}},

                {{0,0,0,3,0,0,0},
                        {0,2,1,1,2,2,0},
                        {4,1,2,2,2,1,4},
                        {0,2,2,1,2,1,0},
                        {0,1,1,1,1,2,0},
                        {0,0,4,0,4,0,0}},

                {{0,0,0,3,0,0,0},
                        {0,2,1,1,1,2,0},
                        {4,1,2,1,2,1,4},
                        {0,1,1,2,2,2,0},
                        {0,2,2,2,1,1,0},
                        {0,0,4,0,4,0,0}},

                {{0,0,0,3,0,0,0},
                        {0,2,1,2,1,2,0},
                        {0,1,2,1,2,2,4},
                        {4,1,2,2,1,1,0},
                        {0,2,1,1,2,1,0},
                        {0,0,4,0,4,0,0}},

                {{0,0,0,3,0,0,0},
                        {0,1,1,2,1,2,0},
                        {0,1,1,1,2,2,4},
                        {4,2,2,1,1,2,0},
                        {0,2,1,2,2,1,0},
                        {0,0,4,0,4,0,0}},

                {{0,0,0,3,0,0,0},
                        {0,2,1,2,1,1,0},
                        {0,1,2,1,2,2,4},
                        {4,2,2,1,1,1,0},
                        {0,2,1,2,1,2,0},
                        {0,0,4,0,4,0,0}},

                {{0,0,0,3,0,0,0},
                        {0,1,1,2,1,1,0},
                        {0,1,2,1,2,1,0},
                        {4,2,1,2,1,2,4},
                        {0,1,2,1,2,1,0},
                        {0,1,1,2,1,1,0},
                        {0,0,0,4,0,0,0}},

                {{0,0,0,3,0,0,0},
                        {0,2,1,1,1,2,0},
                        {0,1,2,1,2,1,0},
                        {4,1,1,2,1,1,4},
                        {0,1,2,1,2,1,0},
                        {0,2,1,1,1,2,0},
                        {0,0,0,4,0,0,0}},

                {{0,0,0,3,0,0,0},
                        {0,2,2,1,1,2,0},
                        {4,1,2,1,2,1,4},
                        {0,1,1,2,1,2,0},
                        {4,1,2,1,2,2,4},
                        {0,2,2,2,1,2,0},
                        {0,0,4,0,4,0,0}},

                {{0,0,0,3,0,0,0},
                        {0,1,1,1,1,2,0},
                        {4,1,2,2,2,2,4},
                        {0,2,2,2,1,1,0},
                        {4,1,2,2,2,1,4},
                        {0,2,1,2,1,2,0},
                        {0,0,4,0,4,0,0}},

                {{0,0,0,0,3,0,0,0,0},
                        {0,1,2,1,1,2,1,1,0},
                        {4,2,2,1,2,1,1,2,4},
                        {0,1,1,2,2,1,2,1,0},
                        {4,2,1,1,1,1,1,2,4},
                        {0,1,2,2,1,1,2,2,0},
                        {4,1,2,1,2,1,2,1,4},
                        {0,2,2,2,1,2,1,2,0},
                        {0,0,4,0,4,0,4,0,0}},

        };

    }

    /**
     * Builds 25 lists, one per level, and places each at index level - 26, so level 26 sits at 0
     * and level 50 at 24.
     */
    public void setUpSolutions() {
        // These are solutions to levels in puzzle solving fashion.

        solutions = new ArrayList<ArrayList<Vector2>>(25);

        ArrayList<Vector2> level26 = new ArrayList<Vector2>();
        level26.add(new Vector2(1,0));
        level26.add(new Vector2(1,0));
        level26.add(new Vector2(4,0));
        level26.add(new Vector2(4,0));
        // add(index, list) with an index equal to the current size behaves as an append. The
        // blocks must therefore stay in ascending order, because an index larger than the current
        // size throws IndexOutOfBoundsException. The constructor argument of 25 only reserves
        // capacity and creates no slots.
        solutions.add(0, level26);

        ArrayList<Vector2> level27 = new ArrayList<Vector2>();
        level27.add(new Vector2(1,0));
        level27.add(new Vector2(4,1));
        level27.add(new Vector2(3,1));
        solutions.add(1, level27);

        ArrayList<Vector2> level28 = new ArrayList<Vector2>();
        level28.add(new Vector2(1,1));
        level28.add(new Vector2(3,1));
        level28.add(new Vector2(3,0));
        solutions.add(2, level28);

        ArrayList<Vector2> level29 = new ArrayList<Vector2>();
        level29.add(new Vector2(1, 1));
        level29.add(new Vector2(1, 0));
        level29.add(new Vector2(3, 0));
        level29.add(new Vector2(3, 0));
        solutions.add(3, level29);

        ArrayList<Vector2> level30 = new ArrayList<Vector2>();
        level30.add(new Vector2(4,0));
        level30.add(new Vector2(4,0));
        level30.add(new Vector2(2,0));
        level30.add(new Vector2(2,0));
        level30.add(new Vector2(1, 1));
        level30.add(new Vector2(1, 0));
        solutions.add(4, level30);

        ArrayList<Vector2> level31 = new ArrayList<Vector2>();
        level31.add(new Vector2(1, 4));
        level31.add(new Vector2(2, 4));
        level31.add(new Vector2(2, 1));
        level31.add(new Vector2(2, 2));
        level31.add(new Vector2(2, 3));
        level31.add(new Vector2(1, 3));
        solutions.add(5, level31);

        ArrayList<Vector2> level32 = new ArrayList<Vector2>();
        level32.add(new Vector2(1, 4));
        level32.add(new Vector2(2, 1));
        level32.add(new Vector2(2, 2));
        level32.add(new Vector2(2, 2));
        level32.add(new Vector2(1, 1));
        level32.add(new Vector2(1, 1));
        solutions.add(6, level32);

        ArrayList<Vector2> level33 = new ArrayList<Vector2>();
        level33.add(new Vector2(2, 3));
        level33.add(new Vector2(2, 3));
        level33.add(new Vector2(2, 4));
        level33.add(new Vector2(1, 2));
        level33.add(new Vector2(2, 2));
        solutions.add(7, level33);

        ArrayList<Vector2> level34 = new ArrayList<Vector2>();
        level34.add(new Vector2(1, 4));
        level34.add(new Vector2(1, 1));
        level34.add(new Vector2(2, 1));
        level34.add(new Vector2(2, 2));
        level34.add(new Vector2(2, 3));
        level34.add(new Vector2(1, 3));
        solutions.add(8, level34);

        ArrayList<Vector2> level35 = new ArrayList<Vector2>();
        level35.add(new Vector2(2, 2));
        level35.add(new Vector2(2, 2));
        level35.add(new Vector2(2, 3));
        level35.add(new Vector2(2, 3));
        level35.add(new Vector2(2, 4));
        level35.add(new Vector2(2, 1));
        level35.add(new Vector2(2, 1));
        level35.add(new Vector2(2, 2));
        level35.add(new Vector2(2, 2));
        level35.add(new Vector2(1, 1));
        level35.add(new Vector2(1, 1));
        solutions.add(9, level35);

        ArrayList<Vector2> level36 = new ArrayList<Vector2>();
        level36.add(new Vector2(2, 3));
        level36.add(new Vector2(4, 2));
        level36.add(new Vector2(4, 2));
        level36.add(new Vector2(1, 1));
        level36.add(new Vector2(1, 1));
        solutions.add(10, level36);

        ArrayList<Vector2> level37 = new ArrayList<Vector2>();
        level37.add(new Vector2(4, 2));
        level37.add(new Vector2(1, 3));
        level37.add(new Vector2(1, 2));
        level37.add(new Vector2(1, 0));
        level37.add(new Vector2(1, 0));
        solutions.add(11, level37);

        ArrayList<Vector2> level38 = new ArrayList<Vector2>();
        level38.add(new Vector2(1, 1));
        level38.add(new Vector2(1, 0));
        level38.add(new Vector2(2, 2));
        level38.add(new Vector2(4, 1));
        level38.add(new Vector2(4, 2));
        solutions.add(12, level38);

        ArrayList<Vector2> level39 = new ArrayList<Vector2>();
        level39.add(new Vector2(1, 1));
        level39.add(new Vector2(2, 0));
        level39.add(new Vector2(4, 2));
        level39.add(new Vector2(3, 3));
        level39.add(new Vector2(4, 1));
        level39.add(new Vector2(4, 1));
        level39.add(new Vector2(4, 2));
        solutions.add(13, level39);

        ArrayList<Vector2> level40 = new ArrayList<Vector2>();
        level40.add(new Vector2(2, 3));
        level40.add(new Vector2(2, 3));
        level40.add(new Vector2(4, 2));
        level40.add(new Vector2(2, 0));
        level40.add(new Vector2(3, 1));
        level40.add(new Vector2(1, 1));
        solutions.add(14, level40);

        ArrayList<Vector2> level41 = new ArrayList<Vector2>();
        level41.add(new Vector2(1, 1));
        level41.add(new Vector2(3, 1));
        level41.add(new Vector2(1, 3));
        level41.add(new Vector2(3, 3));
        level41.add(new Vector2(2, 3));
        level41.add(new Vector2(4, 2));
        level41.add(new Vector2(4, 3));
        level41.add(new Vector2(4, 1));
        solutions.add(15, level41);

        ArrayList<Vector2> level42 = new ArrayList<Vector2>();
        level42.add(new Vector2(3, 1));
        level42.add(new Vector2(2, 1));
        level42.add(new Vector2(1, 1));
        level42.add(new Vector2(1, 3));
        level42.add(new Vector2(4, 2));
        level42.add(new Vector2(4, 3));
        level42.add(new Vector2(2, 3));
        level42.add(new Vector2(1, 2));
        level42.add(new Vector2(3, 3));
        level42.add(new Vector2(3, 3));
        solutions.add(16, level42);

        ArrayList<Vector2> level43 = new ArrayList<Vector2>();
        level43.add(new Vector2(3, 2));
        level43.add(new Vector2(4, 3));
        level43.add(new Vector2(1, 2));
        level43.add(new Vector2(1, 1));
        level43.add(new Vector2(1, 3));
        level43.add(new Vector2(1, 3));
        solutions.add(17, level43);

        ArrayList<Vector2> level44 = new ArrayList<Vector2>();
        level44.add(new Vector2(4, 3));
        level44.add(new Vector2(4, 2));
        level44.add(new Vector2(4, 2));
        level44.add(new Vector2(4, 2));
        level44.add(new Vector2(1, 1));
        solutions.add(18, level44);

        ArrayList<Vector2> level45 = new ArrayList<Vector2>();
        level45.add(new Vector2(1, 3));
        level45.add(new Vector2(2, 3));
        level45.add(new Vector2(1, 2));
        level45.add(new Vector2(1, 2));
        level45.add(new Vector2(1, 2));
        level45.add(new Vector2(1, 1));
        level45.add(new Vector2(4, 1));
        solutions.add(19, level45);

        ArrayList<Vector2> level46 = new ArrayList<Vector2>();
        level46.add(new Vector2(2, 2));
        level46.add(new Vector2(3, 2));
        level46.add(new Vector2(3, 3));
        level46.add(new Vector2(2, 3));
        level46.add(new Vector2(2, 3));
        solutions.add(20, level46);

        ArrayList<Vector2> level47 = new ArrayList<Vector2>();
        level47.add(new Vector2(1, 3));
        level47.add(new Vector2(1, 4));
        level47.add(new Vector2(2, 4));
        level47.add(new Vector2(4, 2));
        level47.add(new Vector2(4, 1));
        level47.add(new Vector2(3, 1));
        level47.add(new Vector2(2, 2));
        level47.add(new Vector2(3, 3));
        level47.add(new Vector2(1, 1));
        level47.add(new Vector2(1, 3));
        level47.add(new Vector2(1, 2));
        level47.add(new Vector2(4, 4));
        level47.add(new Vector2(4, 2));
        level47.add(new Vector2(4, 3));
        solutions.add(21, level47);

        ArrayList<Vector2> level48 = new ArrayList<Vector2>();
        level48.add(new Vector2(1, 1));
        level48.add(new Vector2(4, 1));
        level48.add(new Vector2(2, 3));
        level48.add(new Vector2(1, 3));
        level48.add(new Vector2(3, 4));
        level48.add(new Vector2(4, 4));
        level48.add(new Vector2(1, 4));
        level48.add(new Vector2(1, 4));
        solutions.add(22, level48);

        ArrayList<Vector2> level49 = new ArrayList<Vector2>();
        level49.add(new Vector2(1,1));
        level49.add(new Vector2(1,3));
        level49.add(new Vector2(2,2));
        level49.add(new Vector2(3,1));
        level49.add(new Vector2(4,1));
        level49.add(new Vector2(4,4));
        level49.add(new Vector2(3,4));
        solutions.add(23, level49);

        // Level 50 is the only list whose coordinates go above 4, reaching 6 in both x and y. Its
        // grid is also the only 9x9 one.
        ArrayList<Vector2> level50 = new ArrayList<Vector2>();
        level50.add(new Vector2(6,6));
        level50.add(new Vector2(6,5));
        level50.add(new Vector2(4,6));
        level50.add(new Vector2(3,5));
        level50.add(new Vector2(3,5));
        level50.add(new Vector2(1,5));
        level50.add(new Vector2(1,6));
        level50.add(new Vector2(2,3));
        level50.add(new Vector2(1,1));
        level50.add(new Vector2(3,1));
        level50.add(new Vector2(2,1));
        level50.add(new Vector2(1,1));
        level50.add(new Vector2(6,1));
        level50.add(new Vector2(5,2));
        solutions.add(24, level50);
    }

    /**
     * Returns the stored list itself for the level. For example, level 27 gives index 1, the three
     * entries (1,0), (4,1) and (3,1). Any level outside 26..50 throws IndexOutOfBoundsException.
     */
    public ArrayList<Vector2> getSolution(int whichLevel) {
        return solutions.get(whichLevel - 26);
    }

    /**
     * x is the column count and y the row count. For example, level 26 gives (7,4), level 31 gives
     * (5,7) and level 50 gives (9,9).
     */
    public Vector2 getLevelSize(int whichLevel) {
        Vector2 returnVector = new Vector2();
        returnVector.x = levelMap[whichLevel - 26][0].length;
        returnVector.y = levelMap[whichLevel - 26].length;
        return returnVector;
    }

    /**
     * Returns the grid itself, top row first. Because the position getters count y from the
     * bottom, a point (x, y) they report corresponds to grid[rows - 1 - y][x]. A level outside
     * 26..50 throws ArrayIndexOutOfBoundsException.
     */
    public int[][] getLevelMap(int whichLevel) {
        return levelMap[whichLevel - 26];
    }

    /**
     * Scans column by column from left to right, and within each column from the top row down.
     * Results are therefore ordered by x, then by decreasing y. For example, level 26 yields (3,3)
     * and level 31 yields (2,6).
     */
    public List<Vector2> getStartingPositions(int whichLevel) {
        List<Vector2> returnVector = new ArrayList<Vector2>();
        for (int i = 0; i < levelMap[whichLevel - 26][0].length; i++) {
            for (int j = 0; j < levelMap[whichLevel - 26].length; j++) {
                // Compares against the raw cell value, so a grid without any 3 produces an empty
                // list rather than an error.
                if (levelMap[whichLevel - 26][j][i] == 3) {
                    Vector2 newStart = new Vector2();
                    newStart.x = i;
                    // Converts the top-down row index j into a bottom-up y. In a 4-row grid, the
                    // top row j=0 becomes y=3 and the bottom row j=3 becomes y=0.
                    newStart.y = levelMap[whichLevel - 26].length - j - 1;
                    returnVector.add(newStart);
                }
            }
        }
        return returnVector;
    }

    /**
     * Uses the same column-major scan and row flip as getStartingPositions, but matches the value
     * 4. Level 26 has 4s at row 2, columns 0 and 6, which gives (0,1) then (6,1). Level 41 has six
     * rows and returns, in order, (0,3), (2,0), (4,0) and (6,3).
     */
    public List<Vector2> getEndingPositions(int whichLevel) {
        List<Vector2> returnVector = new ArrayList<Vector2>();
        for (int i = 0; i < levelMap[whichLevel - 26][0].length; i++) {
            for (int j = 0; j < levelMap[whichLevel - 26].length; j++) {
                if (levelMap[whichLevel - 26][j][i] == 4) {
                    Vector2 newEnd = new Vector2();
                    newEnd.x = i;
                    // This must stay in the same bottom-up convention as the start positions so
                    // both lists can be compared against one grid orientation.
                    newEnd.y = levelMap[whichLevel - 26].length - j - 1;
                    returnVector.add(newEnd);
                }
            }
        }
        return returnVector;
    }

    /**
     * Returns the stored count directly. For example, level 35 gives index 9, which holds 15. A
     * level below 26 or above 50 throws ArrayIndexOutOfBoundsException.
     */
    public int getNumberOfTurns(int whichLevel) {
        return numberOfTurns[whichLevel - 26];
    }
}
