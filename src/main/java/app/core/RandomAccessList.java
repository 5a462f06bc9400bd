/*
 * Abstract list base that marks subclasses as RandomAccess and passes false to AbstractProtoList.
 */
package app.core;

import java.util.RandomAccess;

public abstract class RandomAccessList extends AbstractProtoList implements RandomAccess, ProtoList {
    protected RandomAccessList() {
        super(false);
    }
}
