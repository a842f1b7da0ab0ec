/*
 * Holds the id and outcome of the most recent transaction as read by POS7API.getLastTransaction; a
 * new instance means nothing was found, with an empty id and NOT_FOUND.
 */
package ger7.com.br.pos7api;

public class LastTransaction{

    public enum TransactionStatus{
        APPROVED,
        DENIED,
        NO_ANSWER,
        ERROR,
        NOT_FOUND
    };

    private String idTransaction;
    private TransactionStatus status;

    public LastTransaction (){
        this.idTransaction = "";
        this.status = TransactionStatus.NOT_FOUND;
    }

    public void setTrsId(String id){ this.idTransaction = id; }
    public void setTrsStatus(TransactionStatus tStatus){ this.status = tStatus; }
    public String getTrsId() { return this.idTransaction; }
    public TransactionStatus getTrsStatus() { return this.status; }
}
