// Stand-in for Realm (io.realm), which cannot run on this JVM.
package io.realm;

public abstract class RealmObject {
}
