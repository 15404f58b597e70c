/*
 * Adds a button to class_429 screens when their init method finishes, and moves it again each time
 * repositionElements finishes. The init hook builds the button from a label parsed out of JSON
 * text and a click action that opens a DebugOptionsScreen, keeps it in a field, and registers it
 * with the screen. Both hooks compute the position with the same two helpers.
 */
package com.lordador.debugoptions.client.mixin;

import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.lordador.debugoptions.client.DebugOptionsScreen;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2509;
import net.minecraft.class_2522;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_4185;
import net.minecraft.class_429;
import net.minecraft.class_8824;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Environment(EnvType.CLIENT)
@Mixin(class_429.class)
public class OptionsScreenMixin {

    /**
     * Set by the init hook and read by the reposition hook, so both act on the same button.
     */
    private class_4185 debugOptionsButton;

    @Inject(method = "init", at = @At("TAIL"))
    private void addDebugOptionsButton(CallbackInfo ci) throws CommandSyntaxException {
        // The cast through Object is needed because the mixin class is not statically a class_429.
        class_429 self = (class_429) (Object) this;

        // getOrThrow throws if the JSON label cannot be parsed, so init fails rather than building
        // an unlabelled button; the click action passes the current screen into the new
        // DebugOptionsScreen.
        debugOptionsButton = class_4185.method_46430(
                        (class_2561) class_8824.field_46597.parse(
                                class_2509.field_11560,
                                class_2522.method_67315(
                                        """
                                            {
                                              "type": "object",
                                              "atlas": "minecraft:blocks",
                                              "sprite": "debugoptions:block/icon"
                                            }
                                        """
                                )
                        ).getOrThrow(),
                        button -> class_310.method_1551().method_1507(new DebugOptionsScreen(self))
                )
                .method_46434(getButtonX(self.field_22789), getButtonY(self.field_22790), 20, 20)
                .method_46431();
        self.method_37063(debugOptionsButton);
    }

    @Inject(method = "repositionElements", at = @At("TAIL"))
    protected void repositionDebugButton(CallbackInfo ci) {
        class_429 self = (class_429) (Object) this;
        // Skips repositioning if this runs before init has stored the button.
        if (debugOptionsButton != null) {
            debugOptionsButton.method_46421(getButtonX(self.field_22789));
            debugOptionsButton.method_46419(getButtonY(self.field_22790));
        }
    }

    @Unique
    private static int getButtonX(int width) {
        // Offsets from the horizontal centre: a width of 854 gives 427 + 160 = 587.
        return width / 2 + 160;
    }

    @Unique
    private static int getButtonY(int height) {
        // The height argument is ignored, so the button stays at 163 whatever the screen height.
        return 163;
    }
}
