/*
 * Declares a Binder interface whose single method returns a device id string, plus a stub whose
 * asInterface returns either a local implementation or a proxy that marshals the call to another
 * process. The proxy writes the interface token, sends transaction code 1 and reads an exception
 * marker followed by a string from the reply.
 */
package app.deviceid;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Binder interface of the Samsung device id service.
 */
public interface DeviceIdService extends IInterface {
    String getDeviceId() throws RemoteException;

    abstract class DeviceIdServiceStub extends Binder implements DeviceIdService {
        /**
         * A null binder yields null; a binder whose local interface is a DeviceIdService is
         * returned as is, otherwise calls go through a new proxy.
         */
        public static DeviceIdService asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface localInterface = binder.queryLocalInterface("com.samsung.android.deviceidservice.IDeviceIdService");
            if (localInterface == null || !(localInterface instanceof DeviceIdService)) {
                return new DeviceIdServiceProxy(binder);
            }
            return (DeviceIdService) localInterface;
        }

        public static class DeviceIdServiceProxy implements DeviceIdService {
            public IBinder mRemote;

            public DeviceIdServiceProxy(IBinder binder) {
                this.mRemote = binder;
            }

            @Override
            public IBinder asBinder() {
                return this.mRemote;
            }

            @Override
            public String getDeviceId() throws RemoteException {
                String deviceId;
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.samsung.android.deviceidservice.IDeviceIdService");
                    this.mRemote.transact(1, data, reply, 0);
                    // Rethrows any exception the remote side wrote, so deviceId is read only after
                    // a successful call.
                    reply.readException();
                    deviceId = reply.readString();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
                return deviceId;
            }
        }
    }
}
