/*
 * Adapts three adapter callbacks to one Kotlin Function1, choosing behavior by kind. Kind 0
 * forwards a LevelInput to a LevelAdapter's host. Kind 1 forwards a SkinItem to a SkinsAdapter's
 * host and then marks only the matching skin type as selected. Any other kind forwards a
 * StageModel to a StageAdapter's host. The constructor gives FunctionReferenceImpl the owner
 * class, method name and signature for the kind, and invoke casts receiver and argument by that
 * same kind, so the receiver must match the kind or a ClassCastException follows.
 */
package app.levels2;

import kotlin.jvm.functions.Function1;
import com.zenvalor.line.dots.data.db.LevelInput;
import kotlin.jvm.internal.Intrinsics;
import com.zenvalor.line.dots.data.db.StageModel;

import java.util.Iterator;

import kotlin.jvm.internal.FunctionReferenceImpl;

import app.skinlist.SkinItem;
import app.skinlist.SkinsAdapter;

import app.adapter.StageAdapter;

import kotlin.Unit;



public final class ClickHandler extends FunctionReferenceImpl implements Function1 {
    public final int kind;

    public ClickHandler(int kind, Object receiver) {
        // Arity is 1; kind 1 names changeSelection on SkinsAdapter, and every other kind names
        // onClick(Object) on StageAdapter for 2 or LevelAdapter otherwise.
        super(1, receiver,
                kind == 1 ? SkinsAdapter.class : (kind == 2 ? StageAdapter.class : LevelAdapter.class),
                kind == 1 ? "changeSelection" : "onClick",
                kind == 1 ? "changeSelection(Lcom/zenvalor/line/dots/ui/fragments/skins/adapter/SkinModel;)V"
                        : "onClick(Ljava/lang/Object;)V", 0);
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0: {
                LevelInput level = (LevelInput) obj;
                // A null argument throws here, before the host is called.
                Intrinsics.checkNotNullParameter(level, "p0");
                ((LevelAdapter) this.receiver).host.invoke(level);
                return unit;
            }
            case 1: {
                SkinItem skin = (SkinItem) obj;
                Intrinsics.checkNotNullParameter(skin, "p0");
                SkinsAdapter adapter = (SkinsAdapter) this.receiver;
                adapter.host.invoke(skin);
                Iterable items = (Iterable) adapter.items;
                // Clears every item's flag first, so after the search below at most one item is
                // selected.
                Iterator it = items.iterator();
                while (it.hasNext()) {
                    ((SkinItem) it.next()).selected = false;
                }
                Iterable items2 = (Iterable) adapter.items;
                Iterator it2 = items2.iterator();
                // Linear search for the first item whose type equals the clicked skin's type; obj
                // is set to null when none matches, and the selection then stays cleared.
                while (true) {
                    if (!it2.hasNext()) {
                        obj = null;
                        break;
                    }
                    obj = it2.next();
                    SkinItem candidate = (SkinItem) obj;
                    if (candidate.type == skin.type) {
                        break;
                    }
                }
                SkinItem match = (SkinItem) obj;
                if (match != null) {
                    match.selected = true;
                }
                // Full refresh, because both the previously selected row and the new one may have
                // changed.
                adapter.notifyDataSetChanged();
                return unit;
            }
            default: {
                StageModel stage = (StageModel) obj;
                Intrinsics.checkNotNullParameter(stage, "p0");
                ((StageAdapter) this.receiver).host.invoke(stage);
                return unit;
            }
        }
    }
}
