/*
 * Keeps one ArrayList that serves several roles. It can hold permission states for a
 * multiple-permissions screen, a flat list of date-time format parts, a Grouping keyed by its own
 * string elements, or header pairs stored as a name followed by its value. Which methods make
 * sense depends on what the list holds, because each method casts the elements to the type it
 * expects.
 */
package io.element.android.libraries.core;

import com.google.accompanist.permissions.MultiplePermissionsState;
import com.google.accompanist.permissions.PermissionState;
import com.google.accompanist.permissions.PermissionStatus;
import com.google.android.datatransport.runtime.TransportImpl$$ExternalSyntheticLambda0;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import kotlin.collections.Grouping;

import kotlinx.datetime.internal.format.ConcatenatedFormatStructure;
import kotlinx.datetime.internal.format.FormatStructure;
import kotlinx.datetime.internal.format.NonConcatenatedFormatStructure;

public final class ValueList implements MultiplePermissionsState, Grouping {
    public final ArrayList values;

    public ValueList(List list) {
        if (list == null) {
            list = new ArrayList(0);
        }
        // Copies the argument, so later changes to the caller's list do not reach this object; a
        // null list gives an empty one.
        this.values = new ArrayList(list);
    }

    public ValueList(int i) {
        // An argument of 4 presizes the list for 20 elements; any other value uses the default
        // capacity.
        switch (i) {
            case 4:
                this.values = new ArrayList(20);
                return;
            default:
                this.values = new ArrayList();
                return;
        }
    }

    public ValueList(ArrayList arrayList) {
        // Keeps the caller's list itself, so changes made on either side are shared.
        this.values = arrayList;
    }

    public ValueList(List list, Map map) {
        // Throws NullPointerException when the map is null.
        map.getClass();
        ArrayList arrayList = new ArrayList(list.size());
        int size = list.size();
        for (int i = 0; i < size; i++) {
            String permission = (String) list.get(i);
            PermissionStatus status = (PermissionStatus) map.get(permission);
            // Permissions missing from the map count as granted. For ["a","b"] with a map holding
            // only "b", "a" becomes Granted and "b" keeps its mapped status.
            if (status == null) {
                status = PermissionStatus.Granted.INSTANCE;
            }
            arrayList.add(new PreviewPermissionState(permission, status));
        }
        this.values = arrayList;
    }

    public final void add(FormatStructure structure) {
        if (structure instanceof NonConcatenatedFormatStructure) {
            this.values.add(structure);
            return;
        }
        // A concatenated structure is flattened into its parts, so the list only ever holds
        // non-concatenated ones; any other structure type adds nothing.
        if (structure instanceof ConcatenatedFormatStructure) {
            for (NonConcatenatedFormatStructure format : (ArrayList<NonConcatenatedFormatStructure>) ((ConcatenatedFormatStructure) structure).getFormats()) {
                this.values.add(format);
            }
            return;
        }
        TransportImpl$$ExternalSyntheticLambda0.m();
    }

    public final void addUnsafeNonAscii(String name, String value) {
        name.getClass();
        value.getClass();
        // Only the name is checked here, while add(String, String) also checks the value. A null
        // name or value throws NullPointerException before any check runs.
        HeaderChecks.headersCheckName(name);
        HeaderChecks.commonAddLenient(this, name, value);
    }

    @Override // com.google.accompanist.permissions.MultiplePermissionsState
    public final List getPermissions() {
        return this.values;
    }

    @Override // kotlin.collections.Grouping
    public final Object keyOf(Object obj) {
        return (String) obj;
    }

    public final void removeAll(String name) {
        int i = 0;
        while (true) {
            ArrayList arrayList = this.values;
            if (i < arrayList.size()) {
                // Names sit at even indexes with their value right after. A case-insensitive match
                // removes both, and stepping back by 2 rechecks the same index. For [A,1,B,2,a,3]
                // and "a", the list ends as [B,2].
                if (name.equalsIgnoreCase((String) arrayList.get(i))) {
                    arrayList.remove(i);
                    arrayList.remove(i);
                    i -= 2;
                }
                i += 2;
            } else {
                return;
            }
        }
    }

    @Override // kotlin.collections.Grouping
    public final Iterator sourceIterator() {
        return this.values.iterator();
    }

    public final void add(String name, String value) {
        name.getClass();
        value.getClass();
        HeaderChecks.headersCheckName(name);
        HeaderChecks.headersCheckValue(value, name);
        HeaderChecks.commonAddLenient(this, name, value);
    }

    /**
     * The permissions whose status is not granted.
     */
    @Override // com.google.accompanist.permissions.MultiplePermissionsState
    public final List getRevokedPermissions() {
        ArrayList revoked = new ArrayList();
        for (Object state : this.values) {
            // Every element must be a PermissionState. The original order is kept, and a new list
            // is returned each call.
            if (!(((PermissionState) state).getStatus() instanceof PermissionStatus.Granted)) {
                revoked.add(state);
            }
        }
        return revoked;
    }

    @Override // com.google.accompanist.permissions.MultiplePermissionsState
    public final boolean getAllPermissionsGranted() {
        // Returns false whatever the stored statuses are, as getShouldShowRationale does.
        return false;
    }

    @Override // com.google.accompanist.permissions.MultiplePermissionsState
    public final boolean getShouldShowRationale() {
        return false;
    }

    @Override // com.google.accompanist.permissions.MultiplePermissionsState
    public final void launchMultiplePermissionRequest() {
    }
}
