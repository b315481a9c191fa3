/*
 * Lays out the tabbed panel inside the theme dialogue: a title, a coin counter, a nine-patch card
 * background, and four tabs along the bottom. Each tab has an icon, a clickable shadow, and small
 * corner pieces that soften where it joins the card. The constructor's order matters because each
 * step positions itself from actors built before it. The counter sits under the title and the
 * background under the counter, and the tabs then stretch the background down to their tops.
 * Clicking a tab plays a pop and, after 0.1 seconds, rebuilds the title and refreshes which tab
 * looks selected.
 */
package com.ralrifen.puzzlespin.UIHelpers.ThemeDialogue;

import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.NinePatch;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.DelayAction;
import com.badlogic.gdx.scenes.scene2d.actions.RunnableAction;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.NinePatchDrawable;
import com.badlogic.gdx.utils.Align;
import com.ralrifen.puzzlespin.DSHelpers.AssetLoader;
import com.ralrifen.puzzlespin.DotSpin;
import com.ralrifen.puzzlespin.UIHelpers.ShadedLabel;

public class ThemeCard extends Group
{
    private ThemeDialogue themeDialogue;

    private ShadedLabel titleLabel;
    private CoinCounterDialogue coinCounter;
    private Image cardBackground;
    private NinePatch cardBackground9Patch;
    private Image[] cardTabs;
    private Image[] rightTabSofteners;
    private Image[] leftTabSofteners;
    /**
     * The shadows are added last, so they sit above the tabs and icons and receive the clicks.
     * setCurrentTab hides the selected tab's shadow, so that tab takes no clicks.
     */
    private Image[] cardTabShadows; // used to create onClick Listeners

    private Image themesButton;
    private Image solutionsButton;
    private Image achievementsButton;
    private Image moneyButton;

    private Sound pop;

    /**
     * Index from 0 to 3 of the open tab. addTitle reads it to choose the text, and changeCard
     * updates it before the delayed rebuild runs.
     */
    private int whichCard;

    public ThemeCard(DotSpin game, ThemeDialogue themeDialogue, int whichCard)
    {
        this.themeDialogue = themeDialogue;
        this.whichCard = whichCard;

        pop = game.getManager().get("data/Sound/pop.wav", Sound.class);

        // The card fills the whole dialogue, so its local coordinates match the dialogue's.
        this.setSize(themeDialogue.getWidth(), themeDialogue.getHeight());
        this.setPosition(0, 0, Align.bottomLeft);

        addTitle();
        addCoinCounter();
        addCardBackground();

        addCardTabs();
        addTabImages();

        addTabShadows();

        setCurrentTab(whichCard);


    }

    /**
     * The title needs to be changed with its tab
     */
    private void addTitle()
    {
        // Values 0 to 3 pick the four titles. Any other value matches no case, so the label keeps
        // the initially constructed string.
        String titleText = new String();

        switch (whichCard)
        {
            case 0:
                titleText = "Themes";
                break;
            case 1:
                titleText = "Solutions";
                break;
            case 2:
                titleText = "Achievements";
                break;
            case 3:
                titleText = "Store";
                break;
        }

        // The label gets 60% of the card width and the exit button's height. Its top is aligned
        // with the button's top, so the two share a row.
        titleLabel = new ShadedLabel(titleText, Color.WHITE, Color.BLACK, this.getWidth() * 0.6f, themeDialogue.getExitButton().getHeight(), false);

        titleLabel.setPosition(this.getWidth() / 2f, themeDialogue.getExitButton().getY(Align.top), Align.top);

        addActor(titleLabel);
    }

    private void addCoinCounter()
    {
        coinCounter = new CoinCounterDialogue(titleLabel);

        // The counter is centred, with its top a quarter of the title height below the title's
        // bottom.
        coinCounter.setPosition(this.getWidth() / 2f, titleLabel.getY(Align.bottom) - titleLabel.getHeight() / 4, Align.top);

        addActor(coinCounter);
    }


    private void addCardBackground()
    {
        cardBackground9Patch = AssetLoader.uiAtlas.createPatch("cards-background");

        // The card is 95% of the width. Its height starts equal to the full width, and addCardTabs
        // later replaces it.
        float cardsWidth = this.getWidth() * 0.95f;

        float cardsHeight = this.getWidth() * 1f;

        float edgeSize = this.getWidth() * 0.015f;

        // Each middle size subtracts both edges so the whole patch matches cardsWidth by
        // cardsHeight. For example, a 500-wide group gives a 475-wide card with 7.5 edges and a
        // 460 middle.
        cardBackground9Patch.setMiddleWidth(cardsWidth - edgeSize * 2);
        cardBackground9Patch.setMiddleHeight(cardsHeight - edgeSize * 2);

        cardBackground9Patch.setLeftWidth(edgeSize);
        cardBackground9Patch.setRightWidth(edgeSize);
        cardBackground9Patch.setTopHeight(edgeSize);
        cardBackground9Patch.setBottomHeight(edgeSize);

        cardBackground = new Image(new NinePatchDrawable(cardBackground9Patch));

        cardBackground.setWidth(cardsWidth);
        cardBackground.setHeight(cardsHeight);

        // The gap below the counter is a quarter of the title height, the same as the gap above
        // it.
        cardBackground.setPosition(this.getWidth() / 2f, coinCounter.getY(Align.bottom) - titleLabel.getHeight() / 4f, Align.top);

        addActor(cardBackground);
    }

    private void addCardTabs()
    {
        float edgeSize = 0.015f;
        float borderSize = 0.025f;
        // Each tab is 22% of the card width, and its height is three quarters of that.
        float tabWidth = 0.22f;

        float totalWidth = cardBackground.getWidth();

        cardTabs = new Image[4];

        cardTabs[0] = new Image(AssetLoader.uiAtlas.findRegion("cards-tab"));
        cardTabs[0].setSize(totalWidth * tabWidth, totalWidth * tabWidth * 3f/4f);
        // Every tab's bottom sits 2.5% of the group width above the group's bottom. Tab 0 is
        // left-aligned with the card, and tab 3 is right-aligned with it.
        cardTabs[0].setPosition(cardBackground.getX(), this.getWidth() * borderSize, Align.bottomLeft);
        addActor(cardTabs[0]);

        cardTabs[1] = new Image(AssetLoader.uiAtlas.findRegion("cards-tab"));
        cardTabs[1].setSize(totalWidth * tabWidth, totalWidth * tabWidth * 3f/4f);
        // The span left between the two outer tab centres is (1 - 0.22) of the width, split into
        // thirds. Tabs 1 and 2 are centred one and two thirds along it, which spaces all four
        // centres evenly. For width 475, the centres fall at 52.25, 175.75, 299.25 and 422.75 from
        // the card's left edge.
        cardTabs[1].setPosition(cardBackground.getX() + totalWidth * tabWidth/2 + (1f - tabWidth) * totalWidth/3f, this.getWidth() * borderSize, Align.bottom);
        addActor(cardTabs[1]);

        cardTabs[2] = new Image(AssetLoader.uiAtlas.findRegion("cards-tab"));
        cardTabs[2].setSize(totalWidth * tabWidth, totalWidth * tabWidth * 3f/4f);
        cardTabs[2].setPosition(cardBackground.getX() + totalWidth * tabWidth/2 + (1f - tabWidth) * totalWidth * 2f/3f, this.getWidth() * borderSize, Align.bottom);
        addActor(cardTabs[2]);

        cardTabs[3] = new Image(AssetLoader.uiAtlas.findRegion("cards-tab"));
        cardTabs[3].setSize(totalWidth * tabWidth, totalWidth * tabWidth * 3f/4f);
        cardTabs[3].setPosition(cardBackground.getX() + totalWidth, this.getWidth() * borderSize, Align.bottomRight);
        addActor(cardTabs[3]);

        // The background's top is read here before its height changes, so it still reflects the
        // position set in addCardBackground.
        cardBackground9Patch.setMiddleHeight(cardBackground.getY(Align.topLeft) - cardTabs[0].getY(Align.topLeft) - edgeSize * 2);

        // The new height runs from the tab tops up to a quarter title height below the counter.
        // setY then moves the bottom onto the tab tops, so the tabs hang below the card.
        cardBackground.setHeight(coinCounter.getY(Align.bottom) - titleLabel.getHeight() / 4f - cardTabs[0].getY(Align.topLeft));
        cardBackground.setY(cardTabs[0].getY(Align.topLeft));
    }

    private void addTabImages()
    {
        themesButton = new Image(AssetLoader.uiAtlas.findRegion("themes-white"));
        // Each icon is a fixed fraction of its tab's width, with its height set by a fixed
        // per-icon ratio; the coin is square. All icons are centred on their tabs.
        themesButton.setSize(cardTabs[0].getWidth() * 0.58f, cardTabs[0].getWidth() * 0.58f * 192f/200f);
        themesButton.setPosition(cardTabs[0].getX(Align.center), cardTabs[0].getY(Align.center), Align.center);
        addActor(themesButton);

        solutionsButton = new Image(AssetLoader.gameAtlas.findRegion("solution-full"));
        solutionsButton.setSize(cardTabs[1].getWidth() * 0.39f, cardTabs[1].getWidth() * 0.39f * 564f/365f);
        solutionsButton.setPosition(cardTabs[1].getX(Align.center), cardTabs[1].getY(Align.center), Align.center);
        addActor(solutionsButton);

        achievementsButton = new Image(AssetLoader.uiAtlas.findRegion("achievements-white"));
        achievementsButton.setSize(cardTabs[2].getWidth() * 0.53f, cardTabs[2].getWidth() * 0.53f * 400f/367f);
        achievementsButton.setPosition(cardTabs[2].getX(Align.center), cardTabs[2].getY(Align.center), Align.center);
        addActor(achievementsButton);

        moneyButton = new Image(AssetLoader.uiAtlas.findRegion("coin"));
        moneyButton.setSize(cardTabs[3].getWidth() * 0.45f, cardTabs[3].getWidth() * 0.45f);
        moneyButton.setPosition(cardTabs[3].getX(Align.center), cardTabs[3].getY(Align.center), Align.center);
        addActor(moneyButton);

        // Right softeners exist only for tabs 0 to 2, at each tab's top right corner. Left
        // softeners exist only for tabs 1 to 3, at the top left. Both are as large as the card's
        // edge width.
        rightTabSofteners = new Image[3];

        for (int i = 0; i < 3; i++)
        {
            rightTabSofteners[i] = new Image(AssetLoader.uiAtlas.findRegion("tab-right"));
            rightTabSofteners[i].setSize(cardBackground9Patch.getLeftWidth(), cardBackground9Patch.getLeftWidth());

            rightTabSofteners[i].setPosition(cardTabs[i].getX(Align.topRight), cardTabs[i].getY(Align.topRight), Align.topLeft);

            addActor(rightTabSofteners[i]);
        }

        leftTabSofteners = new Image[3];

        for (int i = 0; i < 3; i++)
        {
            leftTabSofteners[i] = new Image(AssetLoader.uiAtlas.findRegion("tab-left"));
            leftTabSofteners[i].setSize(cardBackground9Patch.getLeftWidth(), cardBackground9Patch.getLeftWidth());

            leftTabSofteners[i].setPosition(cardTabs[i + 1].getX(Align.topLeft), cardTabs[i + 1].getY(Align.topLeft), Align.topRight);

            addActor(leftTabSofteners[i]);
        }

    }

    private void addTabShadows()
    {
        cardTabShadows = new Image[4];

        // Each shadow matches its tab's size and centre and is added after the icons, so it draws
        // above them.
        for (int i = 0; i < 4; i++)
        {
            cardTabShadows[i] = new Image(AssetLoader.uiAtlas.findRegion("cards-tab-shadow"));
            cardTabShadows[i].setSize(cardTabs[i].getWidth(), cardTabs[i].getHeight());
            cardTabShadows[i].setPosition(cardTabs[i].getX(Align.center), cardTabs[i].getY(Align.center), Align.center);
            addActor(cardTabShadows[i]);
        }

        // Each listener has its tab index fixed, so clicking tab n always requests card n.
        cardTabShadows[0].addListener(new ClickListener()
        {
            @Override
            public void clicked(InputEvent event, float x, float y)
            {
                click();
                changeCard(0);
            }
        });

        cardTabShadows[1].addListener(new ClickListener()
        {
            @Override
            public void clicked(InputEvent event, float x, float y)
            {
                click();
                changeCard(1);
            }
        });

        cardTabShadows[2].addListener(new ClickListener()
        {
            @Override
            public void clicked(InputEvent event, float x, float y)
            {
                click();
                changeCard(2);
            }
        });

        cardTabShadows[3].addListener(new ClickListener()
        {
            @Override
            public void clicked(InputEvent event, float x, float y)
            {
                click();
                changeCard(3);
            }
        });
    }

    /**
     * Hides the shadow of the selected tab and shows its edge softeners.
     */
    private void setCurrentTab(int whichTab)
    {
        // Right softener i belongs to tab i, and left softener i belongs to tab i + 1. For
        // example, whichTab 0 shows only right softener 0, and whichTab 3 shows only left softener
        // 2.
        for (int i = 0; i < 4; i++)
        {
            if (i == whichTab)
                cardTabShadows[i].setVisible(false);
            else
                cardTabShadows[i].setVisible(true);
        }


        for (int i = 0; i < 3; i++)
        {
            if (i == whichTab)
                rightTabSofteners[i].setVisible(true);
            else
                rightTabSofteners[i].setVisible(false);
        }


        for (int i = 0; i < 3; i++)
        {
            if (i + 1 == whichTab)
                leftTabSofteners[i].setVisible(true);
            else
                leftTabSofteners[i].setVisible(false);
        }
    }

    private void changeCard(int whichCardTo)
    {
        // The field is set at once, and the runnable reads it when it fires. With several fast
        // clicks, each queued sequence rebuilds using the latest index.
        whichCard = whichCardTo;

        DelayAction delay = new DelayAction(0.1f);

        RunnableAction changeTitleAndTab = new RunnableAction()
        {
            @Override
            public void run()
            {
                // The old label must be removed before addTitle overwrites the field. Otherwise it
                // would stay in the group with no reference to it.
                titleLabel.remove();
                addTitle();
                setCurrentTab(whichCard);
            }
        };

        SequenceAction sequence = new SequenceAction(delay, changeTitleAndTab);

        this.addAction(sequence);
    }

    public void click()
    {
        // The pop plays at volume 0.5, and only while sound is enabled in the save file.
        if (AssetLoader.saveFile.isSoundEnabled())
            pop.play(0.5f);
    }

}
