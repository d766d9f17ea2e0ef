/*
 * Case 0 shifts the target clock back by the input number of seconds. Any other case returns, as
 * an Optional, the first acceptor in the target's list a that matches the input.
 */
package software.amazon.awssdk.auth.signer.internal;

import java.time.Clock;
import java.time.Duration;
import java.util.function.Function;

import software.amazon.awssdk.core.internal.waiters.WaiterExecutorHelper;

/**
 * A function that can be parametrized on instantiation to perform on of
 * pre-defined functions
 */
public final class ParameterizedFunction implements Function {

    public final int caseId;

    public final Object target;

    public ParameterizedFunction(Object target, int caseId) {
        this.caseId = caseId;
        this.target = target;
    }

    @Override
    public Object apply(Object s) {
        switch (caseId) {
            case 0:
                // The input must be an Integer: 30 gives a clock reading 30 seconds behind the
                // target, and a negative input moves it ahead.
                return Clock.offset((Clock) target, Duration.ofSeconds(-(int) s));
            default:
                // findFirst gives an empty Optional when no acceptor matches, and list order
                // decides which of several matches wins.
                return ((WaiterExecutorHelper) target).a
                        .stream()
                        .filter(acceptorConfig -> acceptorConfig.matches(s))
                        .findFirst();
        }
    }
}
