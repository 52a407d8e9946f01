/*
 * Maps a stored person record into a PersonInfo with a nested Location, replacing missing text
 * fields with empty strings. The address parts are built into the Location first. The remaining
 * contact fields, plus the raw country and state codes without replacement, then go straight into
 * PersonInfo.
 */
package com.ecwid.android.data.orders.objects;

import com.ecwid.android.data.adandonedcarts.api.storage.entities.PersonInfoRealmEntity;
import com.ecwid.android.data.address.objects.Location;

public final class PersonInfoMapper {
   /**
    * Returns null for a null entity, so callers may pass an absent person without checking first.
    */
   public static final PersonInfo toPersonInfo(PersonInfoRealmEntity entity) {
      if (entity == null) {
         return null;
      } else {
         String value = entity.getName();
         String name;
         String companyName;
         String email;
         String street;
         String city;
         String postalCode;
         // Each of the eight text fields from name through stateOrProvinceCode follows the same
         // rule: null becomes "", and any other value, even an empty or blank one, is kept as is.
         if (value == null) {
            name = "";
         } else {
            name = value;
         }

         value = entity.getCompanyName();
         if (value == null) {
            companyName = "";
         } else {
            companyName = value;
         }

         value = entity.getEmail();
         if (value == null) {
            email = "";
         } else {
            email = value;
         }

         value = entity.getStreet();
         if (value == null) {
            street = "";
         } else {
            street = value;
         }

         value = entity.getCity();
         if (value == null) {
            city = "";
         } else {
            city = value;
         }

         value = entity.getPostalCode();
         if (value == null) {
            postalCode = "";
         } else {
            postalCode = value;
         }

         value = entity.getCountryCode();
         String countryCode;
         if (value == null) {
            countryCode = "";
         } else {
            countryCode = value;
         }

         value = entity.getStateOrProvinceCode();
         String stateOrProvinceCode;
         if (value == null) {
            stateOrProvinceCode = "";
         } else {
            stateOrProvinceCode = value;
         }

         // stateOrProvinceName is passed without the empty-string default, so the Location can
         // hold it as null.
         Location location = new Location(street, city, postalCode, countryCode, stateOrProvinceCode, entity.getStateOrProvinceName());
         String phone = entity.getPhone();
         if (phone == null) {
            phone = "";
         }

         // The country and state codes are read again without the default. With a null country
         // code, the Location holds "" while PersonInfo's own country code is null.
         String rawCountryCode = entity.getCountryCode();
         String rawStateOrProvinceCode = entity.getStateOrProvinceCode();
         String note = entity.getNote();
         // note and defaultAddress pass through unchanged and can be null.
         Boolean defaultAddress = entity.getDefaultAddress();
         return new PersonInfo(name, companyName, email, location, phone, rawCountryCode, rawStateOrProvinceCode, note, defaultAddress);
      }
   }
}
