/*
 * Converts a CountriesResponse into a CountryLocalization for a given locale. It copies the
 * country code and name and turns each StatesResponse into a RegionDto tagged with the same locale
 * and country code. Regions keep the order of the response's states.
 */
package zalreto;

import com.ecwid.android.features.zalreto.api.CountriesResponse;
import com.ecwid.android.features.zalreto.api.StatesResponse;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt;

public final class CountryMapper {

    public static final CountryLocalization map(
            final CountriesResponse response, final String locale
    ) {
        String code = response.getCode();
        String name = response.getName();
        Iterable<StatesResponse> states = response.getStates();
        // The list is pre-sized to the state count when states is a Collection, and otherwise to
        // 10 by the Kotlin helper.
        ArrayList<RegionDto> regions = new ArrayList<RegionDto>(
                CollectionsKt.collectionSizeOrDefault(states, 10)
        );
        for (StatesResponse state : states) {
            // The code is read again for each state, so every RegionDto carries its parent
            // country's code next to the state's own code and name.
            String countryCode = response.getCode();
            regions.add(
                    new RegionDto(
                            locale,
                            countryCode,
                            state.getCode(),
                            state.getName()
                    )
            );
        }
        return new CountryLocalization(
                locale,
                code,
                name,
                regions
        );
    }
}
