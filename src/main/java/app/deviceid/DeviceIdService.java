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
         * Returns null for a null binder; a same-process implementation is returned directly,
         * anything else is wrapped in a proxy.
         */
        public static DeviceIdService asInterface(IBinder iBinder) {
            if (iBinder == null) {
                return null;
            }
            // The descriptor must match the one written as the interface token, or the remote side
            // rejects the call.
            IInterface queryLocalInterface = iBinder.queryLocalInterface("com.samsung.android.deviceidservice.IDeviceIdService");
            if (queryLocalInterface == null || !(queryLocalInterface instanceof DeviceIdService)) {
                return new DeviceIdServiceProxy(iBinder);
            }
            return (DeviceIdService) queryLocalInterface;
        }

        public static class DeviceIdServiceProxy implements DeviceIdService {
            public IBinder mRemote;

            public DeviceIdServiceProxy(IBinder iBinder) {
                this.mRemote = iBinder;
            }

            @Override
            public IBinder asBinder() {
                return this.mRemote;
            }

            @Override
            public String getDeviceId() throws RemoteException {
                String readString;
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    // The token must be written first so the service can check the caller targets
                    // this interface.
                    obtain.writeInterfaceToken("com.samsung.android.deviceidservice.IDeviceIdService");
                    // Transaction code 1 selects getDeviceId; flag 0 means a blocking two-way
                    // call.
                    this.mRemote.transact(1, obtain, obtain2, 0);
                    // Rethrows an exception reported by the service before the reply string is
                    // read.
                    obtain2.readException();
                    readString = obtain2.readString();
                } finally {
                    // Both parcels go back to the pool even when transact or readException throws.
                    obtain2.recycle();
                    obtain.recycle();
                }
                return readString;
            }
        }
    }
}
