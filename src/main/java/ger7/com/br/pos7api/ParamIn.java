/*
 * Carries the caller's transaction request to Intercom as a Parcelable intent extra, where
 * buildJsonRequest turns each field into the JSON sent to pos7. The no-argument constructor sets
 * defaults that the caller then overrides through the setters. The parcel constructor rebuilds the
 * object on the receiving side from the fields that writeToParcel wrote.
 */
package ger7.com.br.pos7api;

import android.os.Parcel;
import android.os.Parcelable;

public class ParamIn implements Parcelable {

    private String trsId;
    private int trsType;
    private String trsAmount;
    private int trsInstallments;
    private int trsInstMode;
    private int trsProduct;
    private boolean trsReceipt;
    private String trsRefundId;

    private String trsVoidId;
    private boolean merchantPwd;

    /**
     * Defaults are product 7, receipt printing and merchant password on, no installments, id and
     * amount "0", and no refund or void id, so those two keys are left out of the JSON request.
     */
    public ParamIn() {
        this.trsId = "0";
        this.trsType = 0;
        this.trsProduct = 7;
        this.trsAmount = "0";
        this.trsInstallments = 0;
        this.trsInstMode = 0;
        this.trsRefundId = null;
        this.trsReceipt = true;
        this.trsVoidId = null;
        this.merchantPwd = true;
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them; adding, removing or reordering
     * a field in one place without the other shifts every later value. Booleans travel as one
     * byte, with any nonzero value meaning true.
     */
    public ParamIn(Parcel in) {

        trsType = in.readInt();
        trsId = in.readString();
        trsAmount = in.readString();
        trsInstallments = in.readInt();
        trsInstMode = in.readInt();
        trsProduct = in.readInt();
        trsReceipt = in.readByte() != 0;
        trsRefundId = in.readString();
        trsVoidId = in.readString();
        merchantPwd = in.readByte() != 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(trsType);
        dest.writeString(trsId);
        dest.writeString(trsAmount);
        dest.writeInt(trsInstallments);
        dest.writeInt(trsInstMode);
        dest.writeInt(trsProduct);
        dest.writeByte((byte) (trsReceipt ? 1 : 0));
        dest.writeString(trsRefundId);
        dest.writeString(trsVoidId);
        dest.writeByte((byte) (merchantPwd ? 1 : 0));
    }

    /**
     * Required by Android to rebuild the object from the intent extra; newArray serves arrays of
     * this type.
     */
    public static final Parcelable.Creator<ParamIn> CREATOR = new Parcelable.Creator<ParamIn>() {

        public ParamIn createFromParcel(Parcel in) {
            return new ParamIn(in);
        }

        public ParamIn[] newArray(int size) {
            return new ParamIn[size];
        }
    };

    // getters/setters

    /**
     * Id da transacao local
     * (campo origem)
     * Id gerada e alimentada pelo acquirer
     *
     * @return id da trs
     */
    public String getTrsId() {
        return trsId;
    }

    public void setTrsId(String trsId) {
        this.trsId = trsId;
    }

    /**
     * Tipo da transacao
     *
     * @return tipo de transacao requisitada
     */
    public int getTrsType() {
        return trsType;
    }

    public void setTrsType(int trsType) {
        this.trsType = trsType;
    }

    /**
     * Valor da transacao.
     *
     * @return valor da transacao
     */
    public String getTrsAmount() {
        return trsAmount;
    }

    /**
     * Stored and sent to pos7 as given; nothing here checks its format.
     */
    public void setTrsAmount(String trsAmount) {
        this.trsAmount = trsAmount;
    }

    /**
     * Numero de parcelas na venda
     *
     * @return quantidade de parcelas
     *
     *
     */
    public int getTrsInstallments() {
        return trsInstallments;
    }

    public void setTrsInstallments(int trsInstallments) {
        this.trsInstallments = trsInstallments;
    }

    /**
     * Modo de parcelamento
     *
     * @return modo de parcelamento
     *
     * obs:
     *  attr relacionado com atr acima ('Installments')
     */
    public int getTrsInstMode() {
        return trsInstMode;
    }

    public void setTrsInstMode(int trsInstMode) {
        this.trsInstMode = trsInstMode;
    }

    /**
     * Produto selecionado para a transaçao.
     * Default 'PADRÃO' (7)
     *
     * @return id do produto (interno ao acquirer)
     *
     */
    protected int getTrsProduct() {
        // Protected, unlike the other getters, so it can be read within this package, for example
        // by Intercom, or by subclasses, but not by an ordinary caller.
        return trsProduct;
    }

    public void setTrsProduct(int trsProduct) {
        this.trsProduct = trsProduct;
    }

    /**
     * Imprimir Comprovantes de venda: True ou False
     *
     * @return flag comprovante
     *
     */
    public boolean isTrsReceipt() {
        return trsReceipt;
    }

    public void setTrsReceipt(boolean trsReceipt) {
        this.trsReceipt = trsReceipt;
    }

    /**
     *  Identificador de origem, field-chave para a transação de refund.
     *
     *  @return id da trs de origem no momento de compra do item (em caso de refund)
     */
    public String getTrsRefundId() {
        return trsRefundId;
    }

    public void setTrsRefundId(String trsRefundId) {
        // Null by default; a null survives parceling and is then left out of the JSON request.
        this.trsRefundId = trsRefundId;
    }

    /**
     * Id de transação de origem para cancelamento
     *
     * @return Id de transação de origem
     */
    public String getTrsVoidId() {
        return trsVoidId;
    }

    public void setTrsVoidId(String trsVoidId) {
        this.trsVoidId = trsVoidId;
    }

    /**
     * Flag de exigência de senha para transação.
     *
     * @param merchantPwd - true/false
     */
    public void setMerchantPwd(boolean merchantPwd){
        this.merchantPwd = merchantPwd;
    }


    /**
     * Sent to pos7 as merchantpwd "1" when true and "0" when false.
     */
    public boolean getMerchantPwd(){
        return this.merchantPwd;
    }

}
