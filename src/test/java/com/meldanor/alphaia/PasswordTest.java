/*
 * Covers the settings screen and the password flow, whose state lives in preferences as KEYAdmin,
 * PASSWORDAdmin and PASSWORDCreate. A password is turned on through RecuperePassword: first a
 * recovery key is saved, then the password is typed twice. On later starts MainActivity sends the
 * user to Password. Three wrong tries reveal recovery by key, and settings can change or turn off
 * the password. Screens reached through a timer are picked up with awaitStarted rather than next.
 */
package com.meldanor.alphaia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.view.View;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class PasswordTest extends Base {

    /** Types the two fields of RecuperePassword and presses the given button. */
    static void twice(RecuperePassword screen, String first, String second, int button) {
        // Both fields are typed before the click, so the button sees the two values together.
        type(screen, R.id.EntradaDatos1, first);
        type(screen, R.id.EntradaDatos2, second);
        click(screen, button);
    }

    @Test
    public void settingsChangeTheUserNameAndOpenRepliesAndCredits() {
        ajustes settings = open(ajustes.class);
        // With no stored name, the label shows the guest name.
        assertEquals("Usuario: Invitado", text(settings, R.id.UserName));
        click(settings, R.id.CambiarUser);
        assertEquals(View.VISIBLE, visibility(settings, R.id.EntradaDatosUserName));
        // An empty name only shows a toast and leaves UserName unset.
        click(settings, R.id.AceptarUserName);
        assertEquals("El nombre no debe ser vacio.", ShadowToast.getTextOfLatestToast());
        assertFalse(prefs().contains("UserName"));

        type(settings, R.id.EntradaDatosUserName, "Bob");
        click(settings, R.id.AceptarUserName);
        assertEquals("Bob", prefs().getString("UserName", null));
        assertEquals("Usuario: Bob", text(settings, R.id.UserName));
        // Saving hides the name field again.
        assertEquals(View.GONE, visibility(settings, R.id.EntradaDatosUserName));

        click(settings, R.id.CambiarRespuestIAS);
        next(RespuestaIAS.class);
        click(settings, R.id.CreditosAjust);
        Intent credits = started();
        // Credits open a web page through an ACTION_VIEW intent with an https address.
        assertEquals(Intent.ACTION_VIEW, credits.getAction());
        assertEquals("https", credits.getData().getScheme());
    }

    @Test
    public void passwordIsTurnedOnThenAskedAtStart() throws Exception {
        click(open(ajustes.class), R.id.ActivarPassword);
        RecuperePassword create = next(RecuperePassword.class);
        click(create, R.id.GuardarKey);
        // An empty key is refused, with a message shown in the label instead of a toast.
        assertEquals("La Key no puede ser nula: ", text(create, R.id.SalidaDatos1MD));
        type(create, R.id.EntradaDatos1, "silver");
        click(create, R.id.GuardarKey);
        assertEquals("silver", prefs().getString("KEYAdmin", null));
        // Once the key is saved, the second password field appears.
        assertEquals(View.VISIBLE, visibility(create, R.id.EntradaDatos2));

        twice(create, "1234", "", R.id.CrearContra);
        assertEquals("Los datos no pueden ser nulos: ", text(create, R.id.SalidaDatos1MD));
        twice(create, "1234", "4321", R.id.CrearContra);
        assertEquals("La contraseña no es igual", text(create, R.id.SalidaDatos1MD));
        // Mismatched or half-filled entries store nothing.
        assertFalse(prefs().contains("PASSWORDCreate"));
        twice(create, "1234", "1234", R.id.CrearContra);
        assertEquals("1234", prefs().getString("PASSWORDAdmin", null));
        // The menu is started from a timer, so awaitStarted is needed instead of started().
        assertEquals(menuia.class.getName(), awaitStarted().getComponent().getClassName());

        put("DataCreate", "Si");
        put("UserNameCreate", "Si");
        // With data and user name already set, and the password set above, MainActivity's timer
        // now starts Password.
        open(MainActivity.class);
        // The started intent is reopened as the Password screen.
        Password ask = open(Password.class, awaitStarted());
        assertEquals(app.getString(R.string.bienvenido), text(ask, R.id.TextPasswordAjust));
        type(ask, R.id.Password, "1234");
        click(ask, R.id.ComprobarPASS);
        // The right password goes on to the menu.
        next(menuia.class);
    }

    @Test
    public void thirdWrongTryOffersRecoveryWithTheKey() throws Exception {
        put("PASSWORDAdmin", "1234");
        put("KEYAdmin", "silver");
        // The "Ajust" extra set to "PASSWORD" opens the screen in its start-up mode.
        Password ask = open(Password.class, new Intent(app, Password.class).putExtra("Ajust", "PASSWORD"));
        click(ask, R.id.ComprobarPASS);
        assertEquals("La Contraseña no puede ser nula.", ShadowToast.getTextOfLatestToast());
        // Recovery stays hidden before each of the three wrong tries and appears only after the
        // third.
        for (int tries = 1; tries <= 3; tries++) {
            assertEquals(View.GONE, visibility(ask, R.id.recupere));
            type(ask, R.id.Password, "0000");
            click(ask, R.id.ComprobarPASS);
        }
        assertEquals(View.VISIBLE, visibility(ask, R.id.recupere));
        click(ask, R.id.recupere);

        RecuperePassword recover = next(RecuperePassword.class);
        // An empty key and a wrong key give different messages, and the change button stays hidden
        // until the key matches.
        click(recover, R.id.Comprobar);
        assertEquals("La Key no deber ser nula", text(recover, R.id.SalidaDatos1MD));
        type(recover, R.id.EntradaDatos1, "gold");
        click(recover, R.id.Comprobar);
        assertEquals("Key Incoreccta", text(recover, R.id.SalidaDatos1MD));
        assertEquals(View.GONE, visibility(recover, R.id.CambiarPassword));
        type(recover, R.id.EntradaDatos1, "silver");
        click(recover, R.id.Comprobar);
        // The right key reveals the change button, and the new password replaces the stored one.
        twice(recover, "5678", "5678", R.id.CambiarPassword);
        assertEquals("5678", prefs().getString("PASSWORDAdmin", null));
        assertEquals(menuia.class.getName(), awaitStarted().getComponent().getClassName());
    }

    @Test
    public void passwordIsChangedThenTurnedOffFromSettings() throws Exception {
        put("PASSWORDAdmin", "1234");
        put("PASSWORDCreate", "Si");
        ajustes settings = open(ajustes.class);
        // While a password is on, the turn-on button is hidden.
        assertEquals(View.GONE, visibility(settings, R.id.ActivarPassword));
        click(settings, R.id.CambiarPasswordUser1);
        Password check = next(Password.class);
        assertEquals(app.getString(R.string.password), text(check, R.id.TextPasswordAjust));
        type(check, R.id.Password, "1234");
        click(check, R.id.ComprobarPASS);
        // After the current password is checked, the change form opens and saves "abcd".
        twice(next(RecuperePassword.class), "abcd", "abcd", R.id.CambiarPassword);
        assertEquals("abcd", prefs().getString("PASSWORDAdmin", null));
        // Takes the timer's start out of the queue so it is not mistaken for a later start.
        awaitStarted();

        settings = open(ajustes.class);
        click(settings, R.id.DesactivarPassword);
        // Confirming in the sheet marks the password off, clears the key and swaps the two buttons
        // back.
        clickInSheet(R.id.AceptarPASS);
        assertEquals("No", prefs().getString("PASSWORDCreate", null));
        assertEquals("", prefs().getString("KEYAdmin", null));
        assertEquals(View.VISIBLE, visibility(settings, R.id.ActivarPassword));
        assertEquals(View.GONE, visibility(settings, R.id.DesactivarPassword));
    }
}
