/*
 * Holds a profile name and a location, and builds the message saying that profile is ignored for
 * lacking a 'profile ' prefix and not being 'default'. The string is only assembled when get is
 * called.
 */
package app.profile;

import java.util.function.Supplier;

import app.util.AppHelpers;
import software.amazon.awssdk.profiles.internal.ProfileFileReader;
import software.amazon.awssdk.utils.Logger;

/**
 * Lazy log-message supplier used while profile entries are being scanned.
 */
public final class ProfileLineSupplier
        implements Supplier {
    public final String profileName;
    public final ProfileFileReader.a_2 location;

    public ProfileLineSupplier(String profileName, ProfileFileReader.a_2 location) {
        this.profileName = profileName;
        this.location = location;
    }

    @Override
    public final Object get() {
        Logger logger = ProfileFileReader.a;
        return AppHelpers.appendIntAndString(new StringBuilder("Ignoring profile '").append(profileName).append("' on line "), location.b, " because it did not start with 'profile ' and it was not 'default'.");
    }
}
