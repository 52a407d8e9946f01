/*
 * Builds a ChooseItemFromBottomSheet that lists the given media source options, and whose item
 * clicks invoke the stored callback with the chosen option. The three e_2 methods split the work:
 * a creates the fragment, c names the factory by its class, and d returns a constant.
 */
package app.image2;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentFactory;
import app.callbacks4.ClassNamed;
import com.ecwid.android.features.gallery.api.GalleryHelper;
import com.ecwid.android.ui.helper.chooseitem.ChooseItemFromBottomSheet;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import wc0.e_2;

public final class MediaSourceSheetFactory implements e_2 {
    public final List<GalleryHelper.MediaSourceOption> mediaOptions;
    public final Function1<GalleryHelper.MediaSourceOption, Unit> resultCallback;

    public MediaSourceSheetFactory(List<GalleryHelper.MediaSourceOption> list, Function1<GalleryHelper.MediaSourceOption, Unit> mediaResultCallback) {
        this.mediaOptions = list;
        this.resultCallback = mediaResultCallback;
    }

    @Override
    public final Fragment a(FragmentFactory factory) {
        ChooseItemFromBottomSheet.Companion companion = ChooseItemFromBottomSheet.Companion;
        List<GalleryHelper.MediaSourceOption> list = this.mediaOptions;
        Function1<GalleryHelper.MediaSourceOption, Unit> mediaResultCallback = this.resultCallback;
        ChooseItemFromBottomSheet chooseItemFromBottomSheet = new ChooseItemFromBottomSheet();
        // The list goes into the sheet's arguments through its items property.
        chooseItemFromBottomSheet.setItems(list);
        // The callback is a plain field on this sheet instance, not part of its arguments like the
        // items.
        chooseItemFromBottomSheet.onItemClick = mediaResultCallback;
        return chooseItemFromBottomSheet;
    }

    @Override
    public final String c() {
        return ClassNamed.Names.classNameOf(this);
    }

    @Override
    public final boolean d() {
        return true;
    }
}
