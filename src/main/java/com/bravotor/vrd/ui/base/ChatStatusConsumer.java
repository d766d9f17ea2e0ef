/*
 * A two-argument callback whose work depends on the type fixed at construction. Type 0 copies
 * summary task statuses onto matching records in a list. Type 1 feeds an asynchronous value or
 * failure into an ItemsSubscription. Any other type stores the first element of a list in a map
 * under a key. The target must be the class that type casts to, or accept throws
 * ClassCastException.
 */
package com.bravotor.vrd.ui.base;

import com.bravotor.db.bean.VoiceInfo;

import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.function.BiConsumer;

import software.amazon.awssdk.core.internal.pagination.async.ItemsSubscription;
import software.amazon.awssdk.protocols.json.internal.unmarshall.AwsJsonResponseHandler;

public final /* synthetic */ class ChatStatusConsumer implements BiConsumer {
    public final /* synthetic */ Object target;
    public final /* synthetic */ int type;

    public /* synthetic */ ChatStatusConsumer(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override // java.util.function.BiConsumer
    public final void accept(Object obj, Object obj2) {
        switch (this.type) {
            case 0:
                List list = (List) this.target;
                String taskId = (String) obj;
                String status = (String) obj2;
                // The loop does not stop at a match, so every record whose id string equals taskId
                // is updated, not just the first.
                for (int i = 0; i < list.size(); i++) {
                    if (((VoiceInfo) list.get(i)).getId().toString().equals(taskId)) {
                        // A null status throws NullPointerException in this switch, and any status
                        // not listed, such as "paused", leaves alternate7 unchanged.
                        switch (status) {
                            case "success":
                                ((VoiceInfo) list.get(i)).setAlternate7("SummarySuccess");
                                break;
                            case "progress":
                            case "start":
                                ((VoiceInfo) list.get(i)).setAlternate7("SummaryIng");
                                break;
                            case "fail":
                                ((VoiceInfo) list.get(i)).setAlternate7("SummaryFail");
                                break;
                            case "stop":
                                ((VoiceInfo) list.get(i)).setAlternate7("Record");
                                break;
                            default:
                                break;
                        }
                    }
                }
                return;
            case 1:
                ItemsSubscription itemsSubscription = (ItemsSubscription) this.target;
                Throwable throwable = (Throwable) obj2;
                // The value and the throwable are checked separately, so when both are non-null
                // the value is installed first and the error is reported after it.
                if (obj != null) {
                    itemsSubscription.d = obj;
                    itemsSubscription.h = (Iterator) itemsSubscription.g.apply(obj);
                    itemsSubscription.d();
                }
                if (throwable != null) {
                    itemsSubscription.b.onError(throwable);
                    itemsSubscription.a();
                }
                return;
            default:
                int i2 = AwsJsonResponseHandler.b;
                ((Map) this.target).put((String) obj, ((List) obj2).get(0));
                return;
        }
    }
}
