/*
 * Fetches address data through MineDao.seletorHouse and passes it to an INeighborAddress listener.
 * getNeighborList makes the DAO call inside runBack. Only when the response code is 0 and the
 * result is non-null does it post the GetNeighborAddressOut to OnAddressSuccess through runFront.
 */
package com.zalrivo.jawy.handler;

import android.content.Context;

import com.zalrivo.aframework.network.NetResponse;
import com.zalrivo.jawy.bean.GetNeighborAddressIn;
import com.zalrivo.jawy.bean.GetNeighborAddressOut;
import com.zalrivo.jawy.dao.MineDao;

public class SeletorHouseHandler extends BaseHandler{
    private MineDao mineDao;
    private INeighborAddress callBack;
    private Context context;

    public SeletorHouseHandler(Context context, INeighborAddress callBack) {
        mineDao = new MineDao(context);
        this.callBack = callBack;
    }

    public void getNeighborList(final GetNeighborAddressIn params){
        runBack(new Runnable() {
            @Override
            public void run() {
                NetResponse netResponse = mineDao.seletorHouse(params);
                final boolean success = (netResponse.getCode() == 0);
                final String info = netResponse.getMessage();
                // A non-zero code, or a null result, ends the call silently, since the listener
                // has no method for failure.
                if (success){
                    final GetNeighborAddressOut getNeighborAddressOut = (GetNeighborAddressOut) netResponse.getResult();
                    runFront(new Runnable() {
                        @Override
                        public void run() {
                            if (getNeighborAddressOut != null){
                                callBack.OnAddressSuccess(getNeighborAddressOut);
                            }
                        }
                    });
                }

            }
        });
    }




    public interface INeighborAddress{
        /**
         * Receives only non-null results, since getNeighborList checks before posting.
         */
        void OnAddressSuccess(GetNeighborAddressOut outs);
    }
}
