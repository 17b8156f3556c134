/*
 * Lets the player type the red, green and blue parts of the line color and the fill color as
 * numbers, and stores them in ExampleMod.ClientConfig. m_7856_ places six boxes, prefilled from
 * the config, and three buttons on a 380 by 190 panel centered on screen. Each Save button parses
 * its row and writes all three parts at once. The drawing override repeats the same layout math to
 * place labels, and the mouse, character and key overrides offer input to the boxes first.
 */
package com.example.examplemod;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

public final class ColorSettingsScreen extends Screen {
    /**
     * The panel size drives every offset below, so changing it moves both the widgets placed in
     * m_7856_ and the labels drawn in m_88315_.
     */
    private static final int PANEL_WIDTH = 380;
    private static final int PANEL_HEIGHT = 190;

    /**
     * These are null until m_7856_ runs, which is why the input overrides check each box before
     * using it.
     */
    private EditBox lineRedBox;
    private EditBox lineGreenBox;
    private EditBox lineBlueBox;
    private EditBox fillRedBox;
    private EditBox fillGreenBox;
    private EditBox fillBlueBox;

    public ColorSettingsScreen() {
        super(Component.m_237113_("Chest ESP Color Settings"));
    }

    @Override
    protected void m_7856_() {
        // Centers the panel: on a screen 854 wide, left = (854 - 380) / 2 = 237. A screen narrower
        // than the panel makes this negative.
        int left = (this.f_96543_ - PANEL_WIDTH) / 2;
        int top = (this.f_96544_ - PANEL_HEIGHT) / 2;

        // The row offsets 58 and 94 are repeated in m_88315_, so the labels only line up if both
        // places change together.
        int lineRowY = top + 58;
        int fillRowY = top + 94;

        // Boxes are 44 wide, so columns 56 apart leave a 12-pixel gap. The buttons start at 272,
        // past the blue box, which ends at 230.
        int colR = left + 74;
        int colG = left + 130;
        int colB = left + 186;
        int buttonCol = left + 272;

        lineRedBox = createColorBox(colR, lineRowY, ExampleMod.ClientConfig.highlightRed());
        lineGreenBox = createColorBox(colG, lineRowY, ExampleMod.ClientConfig.highlightGreen());
        lineBlueBox = createColorBox(colB, lineRowY, ExampleMod.ClientConfig.highlightBlue());

        fillRedBox = createColorBox(colR, fillRowY, ExampleMod.ClientConfig.fillRed());
        fillGreenBox = createColorBox(colG, fillRowY, ExampleMod.ClientConfig.fillGreen());
        fillBlueBox = createColorBox(colB, fillRowY, ExampleMod.ClientConfig.fillBlue());

        this.m_142416_(Button.m_253074_(Component.m_237113_("Save Line"), btn -> {
                    // Each part falls back to its stored value when its box is not a number, so
                    // one bad box does not reset the other two.
                    int r = parseColor(lineRedBox, ExampleMod.ClientConfig.highlightRed());
                    int g = parseColor(lineGreenBox, ExampleMod.ClientConfig.highlightGreen());
                    int b = parseColor(lineBlueBox, ExampleMod.ClientConfig.highlightBlue());
                    ExampleMod.ClientConfig.setHighlightColor(r, g, b);
                })
                .m_252794_(buttonCol, lineRowY)
                .m_253046_(98, 18)
                .m_253136_());

        this.m_142416_(Button.m_253074_(Component.m_237113_("Save Fill"), btn -> {
                    int r = parseColor(fillRedBox, ExampleMod.ClientConfig.fillRed());
                    int g = parseColor(fillGreenBox, ExampleMod.ClientConfig.fillGreen());
                    int b = parseColor(fillBlueBox, ExampleMod.ClientConfig.fillBlue());
                    ExampleMod.ClientConfig.setFillColor(r, g, b);
                })
                .m_252794_(buttonCol, fillRowY)
                .m_253046_(98, 18)
                .m_253136_());

        this.m_142416_(Button.m_253074_(Component.m_237113_("Close"), btn -> {
                    // If f_96541_ is not set, Close does nothing.
                    Minecraft mc = this.f_96541_;
                    if (mc != null) {
                        mc.m_91152_(null);
                    }
                })
                .m_252794_(left + PANEL_WIDTH / 2 - 50, top + PANEL_HEIGHT - 26)
                .m_253046_(100, 20)
                .m_253136_());

        this.m_264313_(lineRedBox);
    }

    @Override
    public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
        // The labels are drawn after the call to super, so they land on top of what super draws.
        this.m_280273_(guiGraphics);
        super.m_88315_(guiGraphics, mouseX, mouseY, partialTick);

        int left = (this.f_96543_ - PANEL_WIDTH) / 2;
        int top = (this.f_96544_ - PANEL_HEIGHT) / 2;

        int lineRowY = top + 58;
        int fillRowY = top + 94;

        guiGraphics.m_280653_(this.f_96547_, this.f_96539_, this.f_96543_ / 2, top + 10, 0xFFFFFF);
        // The R, G and B labels sit inside the 44-wide box columns that start at 74, 130 and 186.
        guiGraphics.m_280056_(this.f_96547_, "R", left + 88, top + 44, 0xFF4A46, false);
        guiGraphics.m_280056_(this.f_96547_, "G", left + 142, top + 44, 0x711290, false);
        guiGraphics.m_280056_(this.f_96547_, "B", left + 200, top + 44, 0x7061BF, false);

        guiGraphics.m_280056_(this.f_96547_, "Line", left + 18, lineRowY + 5, 0xC0C0C0, false);
        guiGraphics.m_280056_(this.f_96547_, "Fill", left + 22, fillRowY + 5, 0xC0C0C0, false);
    }

    @Override
    public boolean m_6375_(double mouseX, double mouseY, int button) {
        // Boxes are tried in a fixed order, and the first one that takes the click ends the
        // search. Only if none takes it is the event passed to super.
        if (lineRedBox != null && lineRedBox.m_6375_(mouseX, mouseY, button)) {
            return true;
        }
        if (lineGreenBox != null && lineGreenBox.m_6375_(mouseX, mouseY, button)) {
            return true;
        }
        if (lineBlueBox != null && lineBlueBox.m_6375_(mouseX, mouseY, button)) {
            return true;
        }
        if (fillRedBox != null && fillRedBox.m_6375_(mouseX, mouseY, button)) {
            return true;
        }
        if (fillGreenBox != null && fillGreenBox.m_6375_(mouseX, mouseY, button)) {
            return true;
        }
        if (fillBlueBox != null && fillBlueBox.m_6375_(mouseX, mouseY, button)) {
            return true;
        }
        return super.m_6375_(mouseX, mouseY, button);
    }

    @Override
    public boolean m_5534_(char codePoint, int modifiers) {
        // Uses the same first-taker order as the click handler.
        if (lineRedBox != null && lineRedBox.m_5534_(codePoint, modifiers)) {
            return true;
        }
        if (lineGreenBox != null && lineGreenBox.m_5534_(codePoint, modifiers)) {
            return true;
        }
        if (lineBlueBox != null && lineBlueBox.m_5534_(codePoint, modifiers)) {
            return true;
        }
        if (fillRedBox != null && fillRedBox.m_5534_(codePoint, modifiers)) {
            return true;
        }
        if (fillGreenBox != null && fillGreenBox.m_5534_(codePoint, modifiers)) {
            return true;
        }
        if (fillBlueBox != null && fillBlueBox.m_5534_(codePoint, modifiers)) {
            return true;
        }
        return super.m_5534_(codePoint, modifiers);
    }

    @Override
    public boolean m_7933_(int keyCode, int scanCode, int modifiers) {
        // Uses the same first-taker order again, for key presses.
        if (lineRedBox != null && lineRedBox.m_7933_(keyCode, scanCode, modifiers)) {
            return true;
        }
        if (lineGreenBox != null && lineGreenBox.m_7933_(keyCode, scanCode, modifiers)) {
            return true;
        }
        if (lineBlueBox != null && lineBlueBox.m_7933_(keyCode, scanCode, modifiers)) {
            return true;
        }
        if (fillRedBox != null && fillRedBox.m_7933_(keyCode, scanCode, modifiers)) {
            return true;
        }
        if (fillGreenBox != null && fillGreenBox.m_7933_(keyCode, scanCode, modifiers)) {
            return true;
        }
        if (fillBlueBox != null && fillBlueBox.m_7933_(keyCode, scanCode, modifiers)) {
            return true;
        }
        return super.m_7933_(keyCode, scanCode, modifiers);
    }

    private EditBox createColorBox(int x, int y, int value) {
        EditBox box = new EditBox(this.f_96547_, x, y, 44, 18, Component.m_237119_());
        // Set before the text is filled in. parseColor still bounds whatever ends up in the box to
        // 0–255.
        box.m_94199_(3);
        box.m_94144_(String.valueOf(value));
        // The box goes through m_142416_, the same call used for the buttons.
        this.m_142416_(box);
        return box;
    }

    private static int parseColor(EditBox box, int fallback) {
        try {
            // Examples: " 42 " gives 42, "300" gives 255, "-7" gives 0, and "" or "abc" gives the
            // fallback, which is the currently stored value.
            int value = Integer.parseInt(box.m_94155_().trim());
            if (value < 0) {
                return 0;
            }
            return Math.min(value, 255);
        } catch (NumberFormatException ignored) {
            return fallback;
        }
    }
}
