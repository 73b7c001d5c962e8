/*
 * Covers the chat screens iauno, iados and iatress, the tutorial practice chat and the screen that
 * sets fallback replies. Each test seeds its entries through DataArchis and sets preferences
 * before opening a screen, because greetings and answers are read when the screen is created. A
 * test types a word, sends it, then checks the reply text, which animation view is visible, and
 * which screen the menus, key presses and exit sheets start. A matched answer ends in a newline,
 * as in "Hola!!\n", while fallback and greeting texts do not.
 */
package com.meldanor.alphaia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.github.clans.fab.FloatingActionButton;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

public class ChatTest extends Base {

    /** Types a word, sends it, and returns what the IA answered. */
    static String send(Activity chat, int answer, String word) {
        // Each chat has its own output id, so the caller passes the one to read; click() idles, so
        // the reply is already shown.
        type(chat, R.id.EntradaDatosUser, word);
        click(chat, R.id.EnviarButton);
        return text(chat, answer);
    }

    @Test
    public void iaunoGreetsAnswersAnimatesAndFallsBack() {
        new DataArchis().DataVIAUno(app);
        // Set before opening, since the greeting built on create is expected to read "Bienvenido
        // Ana".
        put("UserName", "Ana");
        iauno chat = open(iauno.class);
        assertEquals("Bienvenido Ana", text(chat, R.id.pruebatext));
        // The lookup ignores case: "HOLA" matches the seeded entry "Hola".
        assertEquals("Hola!!\n", send(chat, R.id.pruebatext, "HOLA"));
        // While the entry's animation plays, its view is visible, the idle view is gone and the
        // input field has been cleared.
        assertEquals(View.VISIBLE, visibility(chat, R.id.Vill));
        assertEquals(View.GONE, visibility(chat, R.id.Vnormla));
        assertEquals("", text(chat, R.id.EntradaDatosUser));
        // Moving the clock 5 s ahead runs the delayed switch back to the idle view.
        later(5);
        assertEquals(View.GONE, visibility(chat, R.id.Vill));
        assertEquals(View.VISIBLE, visibility(chat, R.id.Vnormla));

        // An unknown word gets the fallback, the digit "3" comes back unchanged, an empty input
        // gets its own reply, and a word with a slash falls back as well.
        assertEquals("¿Eh?", send(chat, R.id.pruebatext, "perro"));
        assertEquals("3", send(chat, R.id.pruebatext, "3"));
        assertEquals("Vacio??", send(chat, R.id.pruebatext, ""));
        assertEquals("¿Eh?", send(chat, R.id.pruebatext, "si/no"));
        // The word "C.General" starts the tutorial instead of answering.
        send(chat, R.id.pruebatext, "C.General");
        next(tutorial.class);

        // Any key opens the exit sheet, and Aceptar starts the menu.
        pressKey(chat);
        clickInSheet(R.id.Aceptar);
        next(menuia.class);
    }

    @Test
    public void iadosAnswersWithItsOwnEntriesAndAnimations() {
        new DataArchis().DataGIADos(app);
        iados chat = open(iados.class);
        // With no UserName stored, the greeting uses "Invitado".
        assertEquals("Hola Invitado", text(chat, R.id.SalidaDatosIA));
        assertEquals("Siempre la respuesta es lo mas dificil.\n", send(chat, R.id.SalidaDatosIA, "Pregunta"));
        assertEquals(View.VISIBLE, visibility(chat, R.id.IADOSQST));
        later(5);
        assertEquals("No lo entiendo :(", send(chat, R.id.SalidaDatosIA, "angulo"));
        assertEquals("Nada :(", send(chat, R.id.SalidaDatosIA, ""));
        // Back does not close the chat; it shows the exit sheet, whose Aceptar goes to the menu.
        back(chat);
        assertFalse(chat.isFinishing());
        clickInSheet(R.id.Aceptar);
        next(menuia.class);
    }

    @Test
    public void iatressAnswersWithItsOwnEntriesAndAnimations() {
        new DataArchis().DataReiIATres(app);
        put("UserName", "Ana");
        iatress chat = open(iatress.class);
        assertEquals("Un saludo Ana", text(chat, R.id.SalidaDatosIA3));
        assertEquals("Sobre una caja XD\n", send(chat, R.id.SalidaDatosIA3, "box"));
        assertEquals(View.VISIBLE, visibility(chat, R.id.REIBOX));
        assertEquals(View.GONE, visibility(chat, R.id.REINORMAL));
        later(5);
        assertEquals("¿Qué dices?", send(chat, R.id.SalidaDatosIA3, "hello"));
        assertEquals("Sin palabras", send(chat, R.id.SalidaDatosIA3, ""));
        // Lower-case "c.general" opens the tutorial here as well.
        send(chat, R.id.SalidaDatosIA3, "c.general");
        next(tutorial.class);
        back(chat);
        assertFalse(chat.isFinishing());
        // After Back the sheet stays showing, and the screen is not finishing.
        assertTrue(sheet().isShowing());
    }

    @Test
    public void aPickedEntryPlaysThePickedAnimation() {
        new DataArchis().DataGIADos(app);
        // Path through the screens: animation button, then animation 4, then the entry list.
        click(open(iados.class), R.id.button3);
        click(next(animacionesiados.class), R.id.Animacion4);
        MostarDatosR list = next(MostarDatosR.class);
        assertEquals(app.getString(R.string.elija_dato), text(list, R.id.SalidaDatos1MD));
        ListView items = list.findViewById(R.id.ListView);
        // The view is null, and position 1 with id 1 picks the second entry of the seeded iados
        // index (Hola, Pregunta, Razon, Susto), so "Pregunta" is stored under the key "pregunta.g"
        // (lower-case word plus the ".g" suffix).
        items.performItemClick(null, 1, 1);
        assertEquals("Anim4", prefs().getString("pregunta.g", null));

        iados chat = next(iados.class);
        send(chat, R.id.SalidaDatosIA, "pregunta");
        // The stored "Anim4" now decides the view: the scary one shows and the question one stays
        // hidden.
        assertEquals(View.VISIBLE, visibility(chat, R.id.IADOSSCARY));
        assertEquals(View.GONE, visibility(chat, R.id.IADOSQST));
    }

    @Test
    public void anEntryWithoutAnAnimationKeepsTheIdleOne() {
        // The ".v" suffix and the DataAppIAONE.txt index are iauno's, so the entry "Perro" belongs
        // to that chat.
        new DataArchis().CGuardarData(app, "Perro", "Guau", new ArrayList<>(), ".v", "DataAppIAONE.txt");
        // An empty animation name leaves the idle view showing after the answer.
        put("perro.v", "");
        iauno chat = open(iauno.class);
        assertEquals("Guau\n", send(chat, R.id.pruebatext, "perro"));
        assertEquals(View.VISIBLE, visibility(chat, R.id.Vnormla));
    }

    @Test
    public void recolouringTakesThePickedColour() {
        iatress chat = open(iatress.class);
        click(chat, R.id.button2);
        // Picking green in the colour sheet recolours the output, the input text and hint, and the
        // label of the first floating button.
        clickInSheet(R.id.verde);
        int verde = Color.parseColor("#72EC69");
        assertEquals(verde, ((TextView) chat.findViewById(R.id.SalidaDatosIA3)).getCurrentTextColor());
        EditText input = chat.findViewById(R.id.EntradaDatosUser);
        assertEquals(verde, input.getCurrentTextColor());
        assertEquals(verde, input.getCurrentHintTextColor());
        FloatingActionButton first = chat.findViewById(R.id.button1);
        // The floating button keeps its label TextView as a tag under the library's fab_label id.
        assertEquals(verde, ((TextView) first.getTag(com.github.clans.fab.R.id.fab_label)).getCurrentTextColor());
        TextView send = chat.findViewById(R.id.EnviarButton);
        assertEquals(Color.WHITE, send.getCurrentTextColor());
        // The send button gets white text on the green background drawable, checked by the
        // resource it was created from.
        assertEquals(R.drawable.verde_background, shadowOf(send.getBackground()).getCreatedFromResId());
    }

    @Test
    public void practiceChatsOverTheGeneralEntries() {
        // General entries have no suffix and use the DataApp.txt index; the tutorial answers from
        // these.
        new DataArchis().CGuardarData(app, "Hola", "Buenas", new ArrayList<>(), "", "DataApp.txt");
        new DataArchis().DataVIAUno(app);
        tutorial practice = open(tutorial.class);
        assertEquals("Buenas\n", send(practice, R.id.pruebatext, "hola"));
        click(practice, R.id.button1);
        clickInSheet(R.id.EditarDato);
        // An editor opened from the tutorial gets "General" as its TypeIAS extra.
        assertEquals("General", next(CreateDates.class).getIntent().getStringExtra("TypeIAS"));
    }

    @Test
    public void fallbackRepliesAreSetForEachIA() {
        RespuestaIAS screen = open(RespuestaIAS.class);
        // The screen shows the fallback reply currently set for iados.
        assertEquals("No lo entiendo :(", text(screen, R.id.TextIA2));
        click(screen, R.id.GuardarIA2);
        // Saving an empty reply only shows a toast.
        assertEquals("El dato no puede ser nulo", ShadowToast.getTextOfLatestToast());
        type(screen, R.id.EntradaDatosIA2RESS, "Ni idea");
        click(screen, R.id.GuardarIA2);
        assertEquals("Ni idea", text(screen, R.id.TextIA2));
        // A fresh iados screen answers an unknown word with the reply just saved.
        assertEquals("Ni idea", send(open(iados.class), R.id.SalidaDatosIA, "algo"));

        pressKey(screen);
        // A key press does not close this screen.
        assertFalse(screen.isFinishing());
        back(screen);
        Intent settings = started();
        assertEquals(ajustes.class.getName(), settings.getComponent().getClassName());
        // Back starts the settings screen with FLAG_ACTIVITY_CLEAR_TOP; masking checks that bit
        // and ignores any other flags.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, settings.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP);
    }
}
