/*
 * Covers start-up routing and the first screens. MainActivity seeds the three chats' index files,
 * answers and animation names on the first run, and decides from stored flags whether the next
 * screen is the name screen, Password or the menu. It starts that screen from a timer, so the
 * tests wait with awaitStarted. Other tests cover the name screen, the menu's buttons and exit
 * sheet, and the plain iatres layout.
 */
package com.meldanor.alphaia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import java.io.File;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class StartTest extends Base {

    @Test
    public void firstRunSeedsTheThreeIAsAndAsksForAName() throws Exception {
        open(MainActivity.class);
        // The first run writes each index in seed order, one answer file per entry and the
        // animation names, then sets DataCreate.
        assertEquals("Hola\nAngulo\nVista\nRotacion\n", read("DataAppIAONE.txt"));
        assertEquals("Hola\nPregunta\nRazon\nSusto\n", read("DataAppIATWO.txt"));
        assertEquals("Hola\nRei\nBOX\nNice\n", read("DataAppIATRES.txt"));
        assertEquals("Sobre una caja XD", read("box.r"));
        assertEquals("Anim2", prefs().getString("pregunta.g", null));
        assertEquals("Si", prefs().getString("DataCreate", null));
        // With no user name yet, the timer starts the name screen.
        assertEquals(tutouser.class.getName(), awaitStarted().getComponent().getClassName());
    }

    @Test
    public void laterRunsRouteByUserAndPassword() throws Exception {
        put("DataCreate", "Si");
        put("UserNameCreate", "Si");
        put("PASSWORDCreate", "Si");
        open(MainActivity.class);
        Intent password = awaitStarted();
        assertEquals(Password.class.getName(), password.getComponent().getClassName());
        assertEquals("PASSWORD", password.getStringExtra("Ajust"));
        // Later runs do not seed again, so iauno's hola.v is never written.
        assertFalse(new File(app.getFilesDir(), "hola.v").exists());

        put("PASSWORDCreate", "No");
        open(MainActivity.class);
        // PASSWORDCreate "No" goes straight to the menu.
        assertEquals(menuia.class.getName(), awaitStarted().getComponent().getClassName());

        put("PASSWORDCreate", "otro");
        open(MainActivity.class);
        // Any other value starts nothing; the real-time sleep gives a timer thread time to act
        // before the queue is checked.
        Thread.sleep(2500);
        assertNull(started());
    }

    @Test
    public void nameIsRequiredThenSavedBeforeTheMenu() {
        tutouser screen = open(tutouser.class);
        click(screen, R.id.GuardarName1);
        assertEquals("El nombre no debe ser vacio.", ShadowToast.getTextOfLatestToast());
        // An empty name only shows a toast, and the skip button stays hidden.
        assertFalse(prefs().contains("UserNameCreate"));
        assertEquals(View.GONE, visibility(screen, R.id.omitir1));

        type(screen, R.id.EntradaDatosUserNameTT1, "Ana");
        click(screen, R.id.GuardarName1);
        assertEquals("Ana", prefs().getString("UserName", null));
        assertEquals("Si", prefs().getString("UserNameCreate", null));
        // Saving stores the name, marks it created, greets by name and lets the skip button lead
        // to the menu.
        assertEquals("Hola Ana", text(screen, R.id.SalidaDatosTT1));
        click(screen, R.id.omitir1);
        next(menuia.class);
    }

    @Test
    public void menuOpensEachScreenAndBackTheExitSheet() {
        int[] buttons = {R.id.IA1, R.id.IA2, R.id.IA3, R.id.Ajustes};
        Class<?>[] screens = {iauno.class, iados.class, iatress.class, ajustes.class};
        for (int i = 0; i < buttons.length; i++) {
            // A new menu is opened for each button, and started() takes each start out of the
            // queue, so every check sees only its own button's start.
            click(open(menuia.class), buttons[i]);
            assertEquals(screens[i].getName(), started().getComponent().getClassName());
        }
        menuia menu = open(menuia.class);
        back(menu);
        // Back keeps the menu open and shows the exit sheet, whose Aceptar sends the user to the
        // home screen.
        assertFalse(menu.isFinishing());
        clickInSheet(R.id.Aceptar);
        assertEquals(Intent.CATEGORY_HOME, started().getCategories().iterator().next());
    }

    @Test
    public void plainIatresShowsItsLayout() {
        ViewGroup content = open(iatres.class).findViewById(android.R.id.content);
        // The layout is set, so the content frame has a child.
        assertNotNull(content.getChildAt(0));
    }
}
