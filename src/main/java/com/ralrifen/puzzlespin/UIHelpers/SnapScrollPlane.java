package com.ralrifen.puzzlespin.UIHelpers;

import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;

/**
 * A horizontal pager: the pages stand in one row, and a drag or fling that ends between two pages
 * settles on the nearest one, centred on the screen.
 */
public class SnapScrollPlane extends ScrollPane {

    private final Table pages;
    private boolean moving;

    public SnapScrollPlane() {
        // Starts with no actor. The pages table is set right after, so this pane only ever scrolls
        // that table.
        super(null);
        pages = new Table();
        setActor(pages);
        // Horizontal scrolling stays on and vertical scrolling is off.
        setScrollingDisabled(false, true);
    }

    public void addPages(Actor... newPages) {
        for (Actor page : newPages) {
            pages.add(page);
        }
    }

    /** The gap between the pages added after this call. */
    public void setPageSpacing(float pageSpacing) {
        pages.defaults().space(pageSpacing);
    }

    /**
     * Shows page n (1 is the first) at once.
     */
    public void setPage(int page) {
        // Lays the pages out first, so this works right after they are added.
        validate();
        // Pages count from 1. A page of 0, or one past the count, throws from get.
        setScrollX(scrollXOf(pages.getChildren().get(page - 1)));
        // Jumps the shown position straight to the target, skipping the smooth slide.
        updateVisualScroll();
    }

    @Override
    public void act(float delta) {
        super.act(delta);
        if (isPanning() || isDragging() || isFlinging()) {
            // Marks that a gesture was seen, so the snap below runs once, on the first frame after
            // the gesture ends.
            moving = true;
        } else if (moving) {
            moving = false;
            float nearest = getScrollX();
            float distance = Float.MAX_VALUE;
            for (Actor page : pages.getChildren()) {
                float target = scrollXOf(page);
                // Only a strictly closer target replaces the current one, so on a tie the earlier
                // page wins.
                if (Math.abs(target - getScrollX()) < distance) {
                    distance = Math.abs(target - getScrollX());
                    nearest = target;
                }
            }
            setScrollX(nearest);
        }
    }

    private float scrollXOf(Actor page) {
        // Gives the scrollX that centres the page, clamped to [0, maxX]. For a page at x 1200, 800
        // wide, in a 1080-wide pane: 1200 + 400 - 540 = 1060.
        return MathUtils.clamp(page.getX() + page.getWidth() / 2 - getWidth() / 2, 0, getMaxX());
    }
}
