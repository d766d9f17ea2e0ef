/*
 * Tests an object by a rule chosen through the int kind. Kind 0 checks that partition metadata has
 * a global region, and kind 1 checks that an Optional is present. Kinds 2 and 3 and the default
 * hand the value to static checks on the transcription model enums.
 */
package app.predicate;

import java.util.Optional;
import java.util.function.Predicate;

import software.amazon.awssdk.regions.ServicePartitionMetadata;
import software.amazon.awssdk.services.transcribestreaming.model.ItemType;
import software.amazon.awssdk.services.transcribestreaming.model.MedicalContentIdentificationType;
import software.amazon.awssdk.services.transcribestreaming.model.Specialty;

public final class ValuePredicate implements Predicate {
    public final int kind;

    public ValuePredicate(int kind) {
        this.kind = kind;
    }

    @Override
    public final boolean test(Object o) {
        switch (kind) {
            case 0:
                return ((ServicePartitionMetadata) o).globalRegion().isPresent();
            case 1:
                return ((Optional) o).isPresent();
            case 2:
                return ItemType.a((ItemType) o);
            case 3:
                return MedicalContentIdentificationType.b((MedicalContentIdentificationType) o);
            // Any kind above 3, or a negative kind, uses the Specialty check.
            default:
                return Specialty.b((Specialty) o);
        }
    }
}
