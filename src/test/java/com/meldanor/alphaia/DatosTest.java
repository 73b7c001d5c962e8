/*
 * Covers data editing. The CreateDates editor saves a keyword and its answer into a file named
 * after the lower-cased keyword plus the chat's suffix, and adds the keyword to that chat's index
 * file. The tests also cover looking an entry up, the MostarDatosR list and the DatoView screen
 * that lead to the editor, and the index reading and writing of DataArchis called directly.
 * Generated view bindings are checked for inflating, attaching and reporting a missing view. Files
 * and index contents are read straight from the files directory to check what was written.
 */
package com.meldanor.alphaia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.meldanor.alphaia.databinding.ColorsUserBinding;
import com.meldanor.alphaia.databinding.ContentMostarDatosBinding;
import com.meldanor.alphaia.databinding.DescativPassBinding;
import com.meldanor.alphaia.databinding.ExitConfiBinding;
import com.meldanor.alphaia.databinding.LayoutBottomSheetBinding;
import com.meldanor.alphaia.databinding.LayoutListViewBinding;
import com.meldanor.alphaia.databinding.LayoutListViewiatresBinding;
import com.meldanor.alphaia.databinding.ListViewBinding;
import com.meldanor.alphaia.databinding.ViewDatesBinding;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;

public class DatosTest extends Base {

    @Test
    public void editorFromAChatSavesLooksUpAndRequiresBothFields() throws Exception {
        new DataArchis().DataVIAUno(app);
        click(open(iauno.class), R.id.button1);
        clickInSheet(R.id.EditarDato);
        CreateDates editor = next(CreateDates.class);
        // An editor opened from iauno's sheet starts with the example hint.
        assertEquals("Ejemplo: Lincer", text(editor, R.id.SalidaDatos1M));

        type(editor, R.id.EntradaDatos1C, "Perro");
        // With only the keyword filled, saving shows a toast and writes no answer file.
        click(editor, R.id.GuardarDato);
        assertEquals("Debe rellenar todos los datos", ShadowToast.getTextOfLatestToast());
        assertFalse(new DataArchis().VerificarArch(app, "perro.v"));

        type(editor, R.id.EntradaDatos2C, "Guau");
        click(editor, R.id.GuardarDato);
        // The answer file holds the text exactly, with no trailing newline.
        assertEquals("Guau", read("perro.v"));
        // The new keyword is appended after the four entries that DataVIAUno seeded.
        assertEquals("Hola\nAngulo\nVista\nRotacion\nPerro\n", read("DataAppIAONE.txt"));
        // After saving, the label shows the keyword and the keyword field is emptied.
        assertEquals("Palabra Clave: Perro", text(editor, R.id.SalidaDatos1M));
        assertEquals("", text(editor, R.id.EntradaDatos1C));

        type(editor, R.id.EntradaDatos1C, "VISTA");
        // The lookup ignores case: "VISTA" loads the answer stored for "Vista" into the answer
        // field, with a newline at the end.
        click(editor, R.id.BuscarDato);
        assertEquals("No veo nada interesante.\n", text(editor, R.id.EntradaDatos2C));
        type(editor, R.id.EntradaDatos1C, "gato");
        click(editor, R.id.BuscarDato);
        assertEquals("No existe el documento. :(", ShadowToast.getTextOfLatestToast());

        // A keyword with a slash is not found, and saving it shows the metadata error toast.
        type(editor, R.id.EntradaDatos1C, "si/no");
        click(editor, R.id.BuscarDato);
        assertEquals("No existe el documento. :(", ShadowToast.getTextOfLatestToast());
        type(editor, R.id.EntradaDatos1C, "si/no");
        type(editor, R.id.EntradaDatos2C, "Tal vez");
        click(editor, R.id.GuardarDato);
        assertEquals("ERROR AL GUARDAR EL METADATO", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void listOpensTheViewAndTheViewEditsTheEntry() throws Exception {
        new DataArchis().DataReiIATres(app);
        click(open(iatress.class), R.id.button1);
        clickInSheet(R.id.MostarDatos);
        MostarDatosR list = next(MostarDatosR.class);
        ListView items = list.findViewById(R.id.ListView);
        // Four entries, in index order: Hola, Rei, BOX, Nice.
        assertEquals(4, items.getAdapter().getCount());
        assertEquals("BOX", items.getAdapter().getItem(2));

        // Clicking position 2 ("BOX") opens a sheet; VerDato shows that entry in DatoView.
        items.performItemClick(null, 2, 2);
        clickInSheet(R.id.VerDato);
        DatoView view = next(DatoView.class);
        assertEquals("BOX", text(view, R.id.SalidaDatos1DV));
        assertEquals("Sobre una caja XD\n", text(view, R.id.SalidaDatos2DV));

        click(view, R.id.EditarDatoDV);
        CreateDates editor = next(CreateDates.class);
        // The editor opened from the view is prefilled with the keyword and the answer as it was
        // loaded.
        assertEquals("BOX", text(editor, R.id.EntradaDatos1C));
        assertEquals("Sobre una caja XD\n", text(editor, R.id.EntradaDatos2C));
        type(editor, R.id.EntradaDatos2C, "Una caja");
        click(editor, R.id.GuardarDato);
        assertEquals("Una caja", read("box.r"));
        // Saving an existing keyword rewrites box.r but does not add "BOX" to the index again.
        assertEquals("Hola\nRei\nBOX\nNice\n", read("DataAppIATRES.txt"));
    }

    @Test
    public void listSheetEditsAndGeneralListsItsOwnIndex() throws Exception {
        DataArchis general = new DataArchis();
        // The Datos list of the same DataArchis is passed as the index, so both calls see the
        // entries already added.
        general.CGuardarData(app, "Hola", "Buenas", general.Datos, "", "DataApp.txt");
        general.CGuardarData(app, "Adios", "Chao", general.Datos, "", "DataApp.txt");
        click(open(tutorial.class), R.id.button1);
        clickInSheet(R.id.MostarDatos);
        ListView items = next(MostarDatosR.class).findViewById(R.id.ListView);
        assertEquals(2, items.getAdapter().getCount());
        // Position 1 is "Adios", so editing it loads "Chao" with the trailing newline that loaded
        // answers get.
        items.performItemClick(null, 1, 1);
        clickInSheet(R.id.EditarDato);
        assertEquals("Chao\n", text(next(CreateDates.class), R.id.EntradaDatos2C));
    }

    @Test
    public void indexFilesAreReadAppendingAndRewritten() throws Exception {
        DataArchis data = new DataArchis();
        // With no index file, Leer and VerificarArch are false and NoExiste is true.
        assertFalse(data.Leer(app, "DataAppIAONE.txt"));
        assertFalse(data.VerificarArch(app, "DataAppIAONE.txt"));
        assertTrue(data.NoExiste(app, "DataAppIAONE.txt"));

        data.GrabarV2(app, new ArrayList<>(Arrays.asList("Hola", "Vista")), "DataAppIAONE.txt");
        assertTrue(data.VerificarArch(app, "DataAppIAONE.txt"));
        assertFalse(data.NoExiste(app, "DataAppIAONE.txt"));
        assertTrue(data.Leer(app, "DataAppIAONE.txt"));
        // Each Leer call appends to getDatos without clearing it, so two reads of two lines give
        // four items.
        assertTrue(data.Leer(app, "DataAppIAONE.txt"));
        assertEquals(Arrays.asList("Hola", "Vista", "Hola", "Vista"), data.getDatos());

        // GrabarV2 replaces the whole file, leaving only "Angulo\n".
        data.GrabarV2(app, new ArrayList<>(Arrays.asList("Angulo")), "DataAppIAONE.txt");
        assertEquals("Angulo\n", read("DataAppIAONE.txt"));
    }

    @Test
    public void savingRegistersOnlyNewEntriesAndLowercasesTheFile() throws Exception {
        ArrayList<String> index = new ArrayList<>();
        DataArchis data = new DataArchis();
        data.CGuardarData(app, "Hola", "Uno", index, ".g", "DataAppIATWO.txt");
        // "HOLA" matches "Hola" already in the shared list, so it overwrites hola.g with "Dos" and
        // is not added to the index again; the index keeps the first spelling.
        data.CGuardarData(app, "HOLA", "Dos", index, ".g", "DataAppIATWO.txt");
        // A different suffix writes a separate file and a separate index, so "Tres" does not
        // overwrite hola.g.
        data.CGuardarData(app, "Hola", "Tres", new ArrayList<>(), ".r", "DataAppIATRES.txt");
        assertEquals("Dos", read("hola.g"));
        assertEquals("Tres", read("hola.r"));
        assertEquals("Hola\n", read("DataAppIATWO.txt"));
        assertEquals("Hola\n", read("DataAppIATRES.txt"));
    }

    @Test
    public void bindingsInflateAndBindTheirLayouts() {
        LayoutInflater inflater = LayoutInflater.from(app);
        ExitConfiBinding exit = ExitConfiBinding.inflate(inflater);
        // The exit sheet's root view is its bottomSheetContainer field.
        assertSame(exit.getRoot(), exit.bottomSheetContainer);
        assertEquals("Aceptar", exit.Aceptar.getText().toString());
        assertEquals(R.id.verde, ColorsUserBinding.inflate(inflater).verde.getId());
        assertEquals(R.id.AceptarPASS, DescativPassBinding.inflate(inflater).AceptarPASS.getId());
        assertEquals(R.id.MostarDatos, LayoutBottomSheetBinding.inflate(inflater).MostarDatos.getId());
        assertEquals(R.id.SalidaDatos1MR, ViewDatesBinding.inflate(inflater).SalidaDatos1MR.getId());
        // The list layout's root has the same class as the text1 view of the list-item layout.
        assertSame(ListViewBinding.inflate(inflater).getRoot().getClass(), LayoutListViewBinding.inflate(inflater).text1.getClass());
        LinearLayout parent = new LinearLayout(app);
        // With attachToParent true both layouts are added to the parent, giving two children.
        LayoutListViewiatresBinding.inflate(inflater, parent, true);
        ContentMostarDatosBinding.inflate(inflater, parent, true);
        assertEquals(2, parent.getChildCount());
        NullPointerException missing = assertThrows(NullPointerException.class,
                () -> ExitConfiBinding.bind(new LinearLayout(app)));
        // Binding a layout that lacks the required views throws, naming the Aceptar id in the
        // message.
        assertEquals("Missing required view with ID: com.meldanor.alphaia:id/Aceptar", missing.getMessage());
    }
}
