/*
 * Chains user-status creation after a user ID step: it passes the received userId and uuid to
 * MBaaS.FuncCreateUserStatus. When that finishes, it stores the returned values in MBaaS's shared
 * fields and then reports success.
 */
package org.cocos2dx.cpp;

class CreateUserStatusCallback implements MBaaS.Callback_UserId
{
    @Override
    public void Done(String userId, String uuid)
    {
        //ユーザステータス作成
        MBaaS.FuncCreateUserStatus( userId , uuid , new MBaaS.Callback_UserId() {
            @Override
            public void Done(String userId, String uuid) {
                MBaaS.m_userId = userId;
                MBaaS.m_uuId = uuid;
                MBaaS.FinishProcess( true , false , "ユーザーステータス作成完了 ID=" + MBaaS.m_userId + "UUID=" + MBaaS.m_uuId );
            }
        });
    }
}
