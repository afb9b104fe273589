package persistence;

/** A row handed to TemplateDao.insertEntry; the DAO's insertion adapter binds it. */
public interface Entry {
}
