/*
 * Round-trips a Course and a User through an Android Parcel under Robolectric and checks that the
 * fields read back match what went in. The Course is built from JSON with Gson, and the User is
 * filled through setters.
 */
package app.learning;

import static org.junit.Assert.assertEquals;

import android.os.Parcel;
import android.os.Parcelable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Courses and users put in an intent or bundle come back whole. */
@RunWith(RobolectricTestRunner.class)
public class ParcelTest {
    private static <T extends Parcelable> T roundTrip(T value, Parcelable.Creator<T> creator) {
        Parcel parcel = Parcel.obtain();
        value.writeToParcel(parcel, 0);
        // Rewinding is required because after writing, the position sits at the end, and
        // createFromParcel would read past the written data.
        parcel.setDataPosition(0);
        return creator.createFromParcel(parcel);
    }

    @Test
    public void courseComesBackFromAParcel() {
        // The star field is in the JSON but is not asserted; only id and name are checked after
        // the round trip.
        Course course = new com.google.gson.Gson().fromJson("{\"id\":7,\"name\":\"Kho\",\"star\":4.5}", Course.class);
        Course back = roundTrip(course, Course.CREATOR);
        assertEquals(7, back.getId());
        assertEquals("Kho", back.getName());
    }

    @Test
    public void userKeepsFacilityGenderAndBirthday() {
        User user = new User();
        user.setUserId("1");
        user.setFacility("Cơ sở Hà Nội");
        user.setGender(2);
        user.setBirthday("1990-04-12");
        User back = roundTrip(user, User.CREATOR);
        // All four fields are joined into one string, so a single failed assertion shows every
        // mismatch at once.
        assertEquals("1|Cơ sở Hà Nội|2|1990-04-12", back.getUserId() + "|" + back.getFacility() + "|" + back.getGender() + "|" + back.getBirthday());
    }
}
